/*
 * Shows the activity_sign_meaning_element layout as its own screen, holding no state and handling
 * no input.
 */
package com.normevio.handyvoice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class signMeaningElement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_meaning_element);
    }


}
