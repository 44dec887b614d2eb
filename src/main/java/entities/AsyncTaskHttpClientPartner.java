package entities;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Fetches the partner list and stores each entry through DatabaseHandler, then bumps the shared
 * loaded-entity counter by one.
 */
public class AsyncTaskHttpClientPartner extends AsyncTask<String, String, String> {
    private String resp;
    Context context;
    Activity activity;

    public AsyncTaskHttpClientPartner(Context context, Activity activity){
        this.context=context;
        this.activity=activity;
    }

    @Override
    protected String doInBackground(String... params) {
        String url = System.getProperty("api.url", "https://api.backend.example") + "/partners";
        RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest request = new StringRequest(Request.Method.GET, url, future, future);
        Volley.newRequestQueue(context).add(request);
        try {
            // A failed request lands in the catch below instead, so resp then holds the exception
            // message.
            resp = future.get(); // blocks until the request completes
        } catch (Exception e) {
            e.printStackTrace();
            resp=e.getMessage();
            // Collapsing to this exact string is what lets onPostExecute recognise a missing
            // connection with equals.
            if(resp.contains("NoConnectionError")){
                resp="NoConnectionError";
            }
        }

        return resp;
    }

    @Override
    protected void onPostExecute(String result) {
        // Only the exact string "NoConnectionError" skips parsing; any other text is handed to
        // Gson as JSON.
        if (!result.equals("NoConnectionError")) {
            Type listType = new TypeToken<List<Partner>>() {}.getType();
            List<Partner> partners = new Gson().fromJson(result, listType);
            DatabaseHandler db=new DatabaseHandler(context);
            for(Partner partner: partners){
                db.addPartner(partner);
            }
            // The counter advances only when the list was parsed and stored.
            GlobalAppContextData.setEntity_loaded_count(GlobalAppContextData.getEntity_loaded_count()+1);
            Log.w(" Res - :", result);
        }
    }
    @Override
    protected void onPreExecute() {
    }

}
