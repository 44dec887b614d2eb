/*
 * Collects a donation promise from a form and posts it to a server with Volley. onCreate binds the
 * form views. donate, the click handler, checks the fields one at a time, copies them into fields
 * of the activity, swaps the form for a progress bar and queues a POST whose body getParams builds
 * from those copies. The response listeners hide the progress bar and show either the thanks text
 * or the form again.
 */
package com.normevio.handyvoice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class DonateActivity extends AppCompatActivity {

   TextView donateThanks;
   EditText fullNameField;
   EditText amountField;
   EditText emailField;
   EditText phoneNumberField;
   EditText descriptionField;
   ProgressBar progressBar;
   LinearLayout donateForm;

    /**
     * Copies of the validated entries; getParams reads these rather than the views, so they hold
     * the values checked at tap time.
     */
    Integer amount;
    String email = "";
    String fullName = "";
    String phone = "";
    String description = "";

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_donate);

    fullNameField = (EditText) findViewById(R.id.donner_fullName);
    emailField = (EditText) findViewById(R.id.donner_email);
    amountField = (EditText) findViewById(R.id.donner_amount);
    phoneNumberField = (EditText) findViewById(R.id.donner_phone);
    descriptionField = (EditText) findViewById(R.id.donner_description);
    donateThanks = (TextView) findViewById(R.id.donate_thanks);
    donateForm = (LinearLayout) findViewById(R.id.donate_form);
}

/**
 * Checks name, email, phone and amount in that order and stops at the first bad one, marking only
 * that field; nothing is sent unless all four pass. The description is optional and never checked.
 */
public void donate(View view){

    fullName = fullNameField.getText().toString();
    if(fullName.isEmpty()){
        fullNameField.setError("Invalid name");
    }else {
        email = emailField.getText().toString();
        // Only the presence of both '@' and '.' is checked, not their order: "a@b" fails, while
        // "a.b@c" passes.
        if(email.isEmpty() ||!email.contains("@") || !email.contains(".")){
            emailField.setError("Invalid Emial");
        }else {

            phone = phoneNumberField.getText().toString();
            // Length counts any characters, so "1234567" (7) is rejected and "12345678" passes;
            // digits are not required.
            if(phone.isEmpty() || phone.length() < 8){
                phoneNumberField.setError("Invalid phone Number");
            }else {

                // Empty, non-numeric or oversized input is treated as 0, which the next check
                // rejects.
                amount = 0;
                if(!amountField.getText().toString().isEmpty())
                    try {
                        amount = Integer.parseInt(amountField.getText().toString());
                    } catch (NumberFormatException e) {
                        // amount stays 0.
                    }

                // Only 0 is rejected, so any other integer, negative ones included, goes through.
                if(amount == 0){
                    amountField.setError("Invalid amount value");
                } else {
                    description = descriptionField.getText().toString();
                    // Instantiate the RequestQueue; it is stopped once the answer has come.
                    RequestQueue queue = Volley.newRequestQueue(this);
                    progressBar = (ProgressBar) findViewById(R.id.donate_progressBar);
                    // The form is hidden while the request is pending; each listener below
                    // restores a visible state.
                    progressBar.setVisibility(View.VISIBLE);
                    donateForm.setVisibility(View.GONE);
                    // The target address comes from the donations.url system property, with a
                    // built-in default when it is unset.
                    String url = System.getProperty("donations.url", "https://donations.example/promises");

                    // Post the donation promise to the provided URL.
                    StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>()
                        {
                            @Override
                            public void onResponse(String response) {
                                Log.d("Response", response);
                                // On success the form stays hidden and the thanks text takes its
                                // place.
                                queue.stop();
                                progressBar.setVisibility(View.GONE);
                                donateThanks.setVisibility(View.VISIBLE);
                                Toast.makeText(getBaseContext(),
                                        "Saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.d("Error.Response", String.valueOf(error.getMessage()));
                                queue.stop();
                                progressBar.setVisibility(View.GONE);
                                // On failure the form returns with its entries untouched, so the
                                // user can tap again.
                                donateForm.setVisibility(View.VISIBLE);
                                Toast.makeText(getBaseContext(),
                                        "Check your Connection", Toast.LENGTH_SHORT).show();
                            }
                        }
                    ) {

                        // Volley calls this when it builds the request body; the map is sent
                        // form-encoded under the keys below.
                        @Override
                        protected Map<String, String> getParams()
                        {
                            Map<String, String>  params = new HashMap<String, String>();
                            params.put("full_name", fullName);
                            params.put("amount", amount.toString());
                            params.put("email",  email);
                            params.put("phonenumbre",  phone);
                            params.put("description",  description);

                            return params;
                        }

                    };

                    // Add the request to the RequestQueue.
                    queue.add(postRequest);


                }
            }
        }
    }

}

}
