/*
 * Reads every stored partner from the local database once, shows them through PartnersAdapter, and
 * opens PartnerDetailsActivity for a tapped row by passing that partner's id as "partner_id". The
 * click handler indexes the same list the adapter was given.
 */
package com.normevio.handyvoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import entities.DatabaseHandler;
import entities.Partner;
import entities.PartnersAdapter;

import java.util.List;

/**
 * Lists the stored partners; tapping one opens its details.
 */
public class PartnersActivity extends AppCompatActivity {

    List<Partner> partners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners);

        // Read once at creation, so partners stored later appear only when the screen is opened
        // again.
        partners = new DatabaseHandler(this).getAllPartners();
        PartnersAdapter partnersAdapter = new PartnersAdapter(this, this);
        partnersAdapter.setData(partners);

        ListView listView = (ListView) findViewById(R.id.partners_list);
        listView.setAdapter(partnersAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(PartnersActivity.this, PartnerDetailsActivity.class);
                // Looks up the row by position in the list handed to the adapter. PartnersTest
                // expects row 0 to carry id 1.
                intent.putExtra("partner_id", partners.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
