/*
 * Searches signs by label, shows the matches in a grid and opens SignActivity for a tapped sign.
 * The grid starts empty. A submitted query and every text change both rerun the label query
 * through DatabaseHandler, replace the signs list and hand it to SignsAdapter. The click listener
 * reads the same signs field, so a tap maps to the latest results.
 */
package com.normevio.handyvoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import entities.DatabaseHandler;
import entities.Sign;
import entities.SignsAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchSign extends AppCompatActivity {


    DatabaseHandler db;
    SearchView search_sign;
    GridView gridView;
    SignsAdapter signsAdapter;
    /**
     * Starts empty so the grid shows nothing until the first query.
     */
    List<Sign> signs = new ArrayList<>();
    private int category_id;
    private Intent intent;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sign);

        gridView = (GridView) findViewById(R.id.signs_list);
        signsAdapter = new SignsAdapter(getBaseContext());
        signsAdapter.setData(signs);

        gridView.setAdapter(signsAdapter);

        db = new DatabaseHandler(this);
        setTitle("Find signs");

        // One intent is reused; each tap overwrites its sign_id extra.
        intent = new Intent(this,SignActivity.class);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                intent.putExtra("sign_id",signs.get(position).getId());
                startActivity(intent);
            }
        });

        search_sign = (SearchView) findViewById(R.id.search_sign);
        search_sign.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves the SearchView's default submit handling in place.
                signs = db.getAllSignsByLabel(s);
                signsAdapter.setData(signs);
                signsAdapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Runs the same query on every keystroke, so results follow the text as it is
                // typed.
                signs = db.getAllSignsByLabel(s);
                signsAdapter.setData(signs);
                signsAdapter.notifyDataSetChanged();
                Log.i("query",s);
                return false;
            }
        });
    }
}
