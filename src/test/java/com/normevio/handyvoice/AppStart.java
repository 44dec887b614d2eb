/*
 * Starts the local backend server, runs the app through its splash into Home, and prints Home's
 * title plus each shown row's id, label and sign count, separated by two spaces. It checks
 * nothing, so it passes whatever the rows hold, as long as loading reaches Home.
 */
package com.normevio.handyvoice;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The start: runs the app from its launcher activity against the backend stand-in, then prints
 * Home as it shows. Run with mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Must run before loading, because the splash downloads its data from this server's
        // address.
        StandInServer server = AppLoader.startServer();
        try {
            Home home = AppLoader.loadAndOpenHome().get();
            StringBuilder screen = new StringBuilder("\n== " + home.getTitle() + " ==\n");
            ListView list = (ListView) home.findViewById(R.id.categories_list);
            // getChildCount counts only the rows laid out on screen, so a long list prints just
            // its visible part.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                screen.append(text(row, R.id.textView_id)).append("  ")
                        .append(text(row, R.id.textView_label)).append("  ")
                        .append(text(row, R.id.signs_count)).append('\n');
            }
            System.out.println(screen);
        } finally {
            // Stops the server even when loading or printing throws.
            server.stop();
        }
    }

    /**
     * Assumes each id names a TextView inside the row; a missing id gives a NullPointerException.
     */
    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
