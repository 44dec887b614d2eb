/*
 * Tests the partners list and details screens after the splash has loaded the sample data. It
 * checks that long descriptions are cut with an ellipsis and that short ones stay whole. It also
 * checks that a tapped partner opens details with every field filled, and that a map marker and
 * camera sit at the partner's coordinates.
 */
package com.normevio.handyvoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PartnersTest {

    private StandInServer server;
    private PartnersActivity partners;
    private AdapterView<ListAdapter> list;

    @Before
    public void loadAndOpenPartners() throws Exception {
        server = AppLoader.startServer();
        // Only its side effect is needed: the splash fills the database that PartnersActivity
        // reads.
        AppLoader.loadAndOpenHome();
        partners = Robolectric.buildActivity(PartnersActivity.class).setup().get();
        list = partners.findViewById(R.id.partners_list);
    }

    @After
    public void stopServerAndCheckCursors() {
        server.stop();
        AppLoader.assertAllCursorsClosed();
    }

    @Test
    public void longDescriptionsAreCutAt100Characters() {
        String cut = HomeTest.text(list.getAdapter(), 0, R.id.textView5);
        // 103 is 100 kept characters plus "...".
        assertEquals(103, cut.length());
        assertEquals("An association that teaches sign language", cut.substring(0, 41));
        // The cut lands exactly at index 100, where the ellipsis begins.
        assertEquals("...", cut.substring(100));
        // A description under the limit is shown as is, with no ellipsis.
        assertEquals("A cafe whose staff take orders in sign language.", HomeTest.text(list.getAdapter(), 1, R.id.textView5));
        assertEquals("Silent Cafe", HomeTest.text(list.getAdapter(), 1, R.id.partner_name));
        assertEquals("Cafe", HomeTest.text(list.getAdapter(), 1, R.id.partner_category));
    }

    @Test
    public void aPartnerOpensItsDetailsAndItsPlaceOnTheMap() {
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(partners).getNextStartedActivity();
        // Row 0 carries partner id 1.
        assertEquals(1, intent.getIntExtra("partner_id", 0));

        PartnerDetailsActivity details = Robolectric.buildActivity(PartnerDetailsActivity.class, intent).setup().get();

        assertEquals("Hands Together", details.getTitle().toString());
        int[] fields = {R.id.partner_category, R.id.partner_owner, R.id.partner_city_value, R.id.partner_county_value,
                R.id.partner_phone_value, R.id.partner_twitter_value, R.id.partner_facebook_value, R.id.partner_address_value};
        String[] values = {"Association", "Amina Benali", "Rabat", "Morocco", "+212 537 000 111", "@handstogether",
                "handstogether", "12 Rue des Fleurs"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(values[i], ((TextView) details.findViewById(fields[i])).getText().toString());
        }
        // map[0] is read on the next statement, so the test relies on the callback running before
        // getMapAsync returns.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.mapView))
                .getMapAsync(ready -> map[0] = ready);
        MarkerOptions marker = map[0].getMarkers().get(0);
        assertEquals("Hands Together", marker.getTitle());
        assertEquals("12 Rue des Fleurs", marker.getSnippet());
        // Compared within 1e-9, so only a rounding-level difference passes.
        assertEquals(34.0209, marker.getPosition().latitude, 1e-9);
        assertEquals(-6.8416, marker.getPosition().longitude, 1e-9);
        // The camera is expected centred on the marker itself.
        assertEquals(marker.getPosition(), map[0].getCamera().target);
    }
}
