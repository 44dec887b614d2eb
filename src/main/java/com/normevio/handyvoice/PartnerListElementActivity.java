/*
 * Shows the activity_partner_list_element layout as a screen by itself; it has no state and does
 * nothing with input.
 */
package com.normevio.handyvoice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class PartnerListElementActivity extends AppCompatActivity {

    public PartnerListElementActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_list_element);
    }

}
