/*
 * Shows the activity_grid_sign_element layout as its own screen, with no state or input handling.
 */
package com.normevio.handyvoice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class gridSignElementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_sign_element);
    }


}
