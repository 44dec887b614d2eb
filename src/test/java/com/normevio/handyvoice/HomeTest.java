/*
 * Tests Home with the sample data loaded through the splash. It checks that the audience menu
 * changes the counts and the signs a category shows, that rows open CategorySigns and then
 * SignActivity, and that each menu item opens a screen with content. The helpers read rows through
 * the adapter's getView, so they see every row, not only the laid-out ones. They are reused by
 * PartnersTest and SignActivityTest.
 */
package com.normevio.handyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import entities.GlobalAppContextData;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StandInServer server;
    private Home home;

    /**
     * Each test gets a fresh server and a fresh load, and startSplash resets the target to "All"
     * first.
     */
    @Before
    public void loadAndOpenHome() throws Exception {
        server = AppLoader.startServer();
        home = AppLoader.loadAndOpenHome().get();
    }

    @After
    public void stopServerAndCheckCursors() {
        server.stop();
        // Runs after the server stops, so the check covers every cursor the test opened.
        AppLoader.assertAllCursorsClosed();
    }

    @Test
    public void audienceChoiceChangesTheCountsAndTheCategorySigns() {
        assertEquals("Signs : 2", text(rows(home), 0, R.id.signs_count));
        assertEquals("#1", text(rows(home), 0, R.id.textView_id));
        Menu menu = shadowOf(home).getOptionsMenu();
        // "All" is checked because startSplash set that target and onCreateOptionsMenu marks the
        // item with the same title.
        assertTrue(menu.findItem(R.id.audience_all).isChecked());

        // Goes through Home.onOptionsItemSelected as a real menu tap would.
        menu.performIdentifierAction(R.id.audience_deaf_mute, 0);

        assertEquals("Deaf Mute", GlobalAppContextData.getTarget());
        assertTrue(menu.findItem(R.id.audience_deaf_mute).isChecked());
        assertEquals("Signs : 3", text(rows(home), 0, R.id.signs_count));
        assertEquals("Signs : 2", text(rows(home), 1, R.id.signs_count));
        // CategorySigns is built after the target change, so its signs follow the new audience.
        assertEquals(List.of("Hello", "Thank you", "Goodbye"), labels(openCategory(0)));

        menu.performIdentifierAction(R.id.audience_normal, 0);

        // Row 2 shows 1 sign for Normal, checked on a third row to cover more than the first two.
        assertEquals("Signs : 1", text(rows(home), 2, R.id.signs_count));
        assertEquals(List.of("Hello", "Good morning", "Goodbye"), labels(openCategory(0)));
    }

    @Test
    public void categoryRowOpensItsSignsAndASignOpensItsPage() {
        CategorySigns signs = openCategory(1);

        // Row 1 carries category id 2 (see openCategory), whose screen is titled Family and holds
        // one sign.
        assertEquals("Family", signs.getTitle().toString());
        assertEquals(List.of("Mother"), labels(signs));
        assertEquals("1", text(rows(signs), 0, R.id.signDetailMeningsCount));

        AdapterView<?> grid = signs.findViewById(R.id.signs_list);
        grid.performItemClick(null, 0, 0);
        Intent sign = shadowOf(signs).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        // The only sign in Family is sign 5, so its grid's row 0 passes that id.
        assertEquals(5, sign.getIntExtra("sign_id", 0));
    }

    @Test
    public void menuOpensEachScreen() {
        int[] items = {R.id.menu_search, R.id.menu_partners, R.id.menu_donate, R.id.menu_dedicate};
        Class<?>[] screens = {SearchSign.class, PartnersActivity.class, DonateActivity.class, DedicateActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Each item is performed on the same Home, and getNextStartedActivity takes the intent
            // it just started.
            shadowOf(home).getOptionsMenu().performIdentifierAction(items[i], 0);
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            // A content frame with one child means the screen's layout was set.
            assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
        }
    }

    private CategorySigns openCategory(int row) {
        AdapterView<?> list = home.findViewById(R.id.categories_list);
        list.performItemClick(null, row, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Expects the sample ids to run 1, 2, 3 in list order, so row 0 carries category_id 1.
        assertEquals(row + 1, intent.getIntExtra("category_id", 0));
        return Robolectric.buildActivity(CategorySigns.class, intent).setup().get();
    }

    static ListAdapter rows(Activity activity) {
        // Home lists categories; every other activity passed here is expected to hold a
        // signs_list.
        int list = activity instanceof Home ? R.id.categories_list : R.id.signs_list;
        return ((AdapterView<ListAdapter>) activity.findViewById(list)).getAdapter();
    }

    static String text(ListAdapter rows, int row, int id) {
        // Builds the row anew each call, with no view to reuse and no parent, so it works for rows
        // that were never laid out.
        return ((TextView) rows.getView(row, null, null).findViewById(id)).getText().toString();
    }

    static List<String> labels(Activity activity) {
        ListAdapter rows = rows(activity);
        List<String> labels = new ArrayList<>();
        // Reads sign_label from every row the adapter reports, in adapter order.
        for (int i = 0; i < rows.getCount(); i++) {
            labels.add(text(rows, i, R.id.sign_label));
        }
        return labels;
    }
}
