/*
 * Shows the signs of one category in a grid and opens SignActivity for the one tapped. The
 * category id comes from the launching intent, or from GlobalAppContextData when the intent
 * carries none, and is written back there so a later launch without the extra reopens the same
 * category. Signs for that category and the stored target are read through DatabaseHandler and
 * handed to SignsAdapter. The click listener indexes the same list, so grid positions match list
 * positions.
 */
package com.normevio.handyvoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import entities.DatabaseHandler;
import entities.GlobalAppContextData;
import entities.Sign;
import entities.SignsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategorySigns extends AppCompatActivity {


    GridView gridView;
    DatabaseHandler db;
    SignsAdapter signsAdapter;

    List<Sign> signs;

    private Activity activity = this;
    private int category_id;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_signs);

        // get category_id from the intent, falling back to the last shown category.
        category_id = getIntent().getIntExtra("category_id", GlobalAppContextData.getCategory_id());
        GlobalAppContextData.setCategory_id(category_id);

        gridView = (GridView) findViewById(R.id.signs_list);
        signsAdapter = new SignsAdapter(getBaseContext());
        signsAdapter.setData(new ArrayList<Sign>());
        gridView.setAdapter(signsAdapter);
        db = new DatabaseHandler(this);


        signs = db.getAllCategorySigns(category_id, GlobalAppContextData.getTarget());
        setTitle(""+db.getCategory(category_id).getTitle());
        signsAdapter.setData(signs);
        signsAdapter.notifyDataSetChanged();

        // One intent serves every tap; each click overwrites its sign_id extra before starting
        // SignActivity.
        intent = new Intent(this,SignActivity.class);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                intent.putExtra("sign_id",signs.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
