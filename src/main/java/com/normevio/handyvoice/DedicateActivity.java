/*
 * Shows the activity_dedicate layout as a plain screen; it holds no state and handles no input.
 */
package com.normevio.handyvoice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class DedicateActivity extends AppCompatActivity {



    public DedicateActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dedicate);
    }

}
