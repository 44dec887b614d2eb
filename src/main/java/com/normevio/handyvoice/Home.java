/*
 * Shows the categories read once from the local database, with each row's sign count chosen by the
 * audience target held in GlobalAppContextData, and opens CategorySigns for a tapped row by
 * passing that category's id. The options menu marks the item whose title equals the current
 * target. Picking an audience item writes the new target to the shared global state and to the
 * adapter, then redraws the list. Every other menu item maps to one screen to start. With the
 * sample data in HomeTest, row 0 reads "Signs : 2" under All and "Signs : 3" once Deaf Mute is
 * picked.
 */
package com.normevio.handyvoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import entities.CategoriesAdapter;
import entities.Category;
import entities.DatabaseHandler;
import entities.GlobalAppContextData;

import java.util.List;

/**
 * Lists the stored categories with their sign counts for the chosen audience; its menu changes the
 * audience and opens the other screens.
 */
public class Home extends AppCompatActivity {

    CategoriesAdapter categoriesAdapter;
    List<Category> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Loaded only here, so changing the audience never reloads rows; it only changes which
        // count each existing row shows.
        categories = new DatabaseHandler(this).getAllCategories();
        categoriesAdapter = new CategoriesAdapter(this, this);
        // The adapter starts from the shared target, so Home opens with whatever audience an
        // earlier screen or run left in GlobalAppContextData.
        categoriesAdapter.setTarget(GlobalAppContextData.getTarget());
        categoriesAdapter.setData(categories);

        ListView listView = (ListView) findViewById(R.id.categories_list);
        listView.setAdapter(categoriesAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(Home.this, CategorySigns.class);
                // Reads the list by the clicked position, so it relies on the adapter's rows
                // keeping the order of the categories list it was given.
                intent.putExtra("category_id", categories.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        // The audience items' titles are the target values themselves; checking one item of the
        // single-choice group unchecks the others.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getGroupId() == R.id.audience
                    && item.getTitle().toString().equals(GlobalAppContextData.getTarget())) {
                item.setChecked(true);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getGroupId() == R.id.audience) {
            String target = item.getTitle().toString();
            GlobalAppContextData.setTarget(target);
            // The global value and the adapter's copy are set together; setting only the global
            // one would leave the shown counts on the old audience.
            categoriesAdapter.setTarget(target);
            // Rebuilds the visible rows so their counts follow the new target right away.
            categoriesAdapter.notifyDataSetChanged();
            item.setChecked(true);
            return true;
        }
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.menu_search:
                screen = SearchSign.class;
                break;
            case R.id.menu_partners:
                screen = PartnersActivity.class;
                break;
            case R.id.menu_donate:
                screen = DonateActivity.class;
                break;
            case R.id.menu_dedicate:
                screen = DedicateActivity.class;
                break;
            default:
                // Items this switch does not name are left to the base class.
                return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, screen));
        return true;
    }
}
