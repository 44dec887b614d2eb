/*
 * Shows one partner's details and its position on a map. onCreate reads the partner id from the
 * intent, loads the partner through DatabaseHandler, fills the text views from it and asks the map
 * fragment for its map. onMapReady, called later, uses the same stored partner to place the camera
 * and a marker. The partner field is therefore set before the map request and shared by both
 * methods.
 */
package com.normevio.handyvoice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import entities.DatabaseHandler;
import entities.Partner;

public class PartnerDetailsActivity extends AppCompatActivity implements OnMapReadyCallback  {

    private int partner_id;
    Partner partner;
    DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_details);

        // get partner_id from the intent.
        partner_id = getIntent().getIntExtra("partner_id", 0);
        db = new DatabaseHandler(this);
        // A missing extra gives id 0, which is passed to getPartner as is.
        partner = db.getPartner(partner_id);
        // Concatenating with "" turns the name into a String, so a null name shows as the text
        // "null".
        setTitle(""+partner.getName());
        //Display data from a database
        TextView partnerCategory = (TextView) findViewById(R.id.partner_category);
        partnerCategory.setText(partner.getCategory());
        TextView partnerDescription = (TextView) findViewById(R.id.partner_description);
        partnerDescription.setText(partner.getDescription());

        TextView partner_owner_value = (TextView) findViewById(R.id.partner_owner);
        partner_owner_value.setText(partner.getOwner());

        TextView partner_city_value = (TextView) findViewById(R.id.partner_city_value);
        partner_city_value.setText(partner.getCity());

        TextView partner_county_value = (TextView) findViewById(R.id.partner_county_value);
        partner_county_value.setText(partner.getCountry());

        TextView partner_phone_value = (TextView) findViewById(R.id.partner_phone_value);
        partner_phone_value.setText(partner.getPhone());

        TextView partner_twitter_value = (TextView) findViewById(R.id.partner_twitter_value);
        partner_twitter_value.setText(partner.getTwitter());

        TextView partner_facebook_value = (TextView) findViewById(R.id.partner_facebook_value);
        partner_facebook_value.setText(partner.getFacebook());

        TextView partner_address_value = (TextView) findViewById(R.id.partner_address_value);
        partner_address_value.setText(partner.getAddress());


        // The cast requires the mapView fragment in the layout to be a SupportMapFragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView);
        // The map arrives asynchronously through onMapReady; the partner is already loaded by
        // then, since it is read above.
        mapFragment.getMapAsync(this);


        try {
            // An initialization failure is only printed; the text details stay shown either way.
            MapsInitializer.initialize(this);
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called once the map is ready: configures it, centers the camera on the
     * partner's location and adds a marker with the partner's name and address.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        // Normal map tiles with traffic, 3D buildings and on-screen zoom buttons.
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.setTrafficEnabled(true);
        map.setBuildingsEnabled(true);
        map.getUiSettings().setZoomControlsEnabled(true);

        // LatLng takes the latitude first, then the longitude.
        LatLng location = new LatLng(partner.getLatitude(), partner.getLongitude());

        // The camera jumps straight to the partner, without animation, at zoom level 13.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 13));
        map.addMarker(new MarkerOptions()
                .title(partner.getName())
                .snippet(partner.getAddress())
                .position(location));

    }
}
