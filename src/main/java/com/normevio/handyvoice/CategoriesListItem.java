/*
 * Shows the activity_categories_list_item layout as a screen of its own; it keeps no state and
 * reacts to no input.
 */
package com.normevio.handyvoice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class CategoriesListItem extends AppCompatActivity {

    public CategoriesListItem() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_list_item);
    }


}
