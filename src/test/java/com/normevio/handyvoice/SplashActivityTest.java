package com.normevio.handyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import entities.DatabaseHandler;
import entities.GlobalAppContextData;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppLoader.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loadsTheFourKindsThenOpensHome() throws Exception {
        SplashActivity splash = AppLoader.startSplash().get();

        Intent next = AppLoader.runUntilNextScreen(splash, 20000);

        assertNotNull("Home was not started", next);
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar3)).getProgress());
        DatabaseHandler db = new DatabaseHandler(splash);
        assertEquals(3, db.getCategorysCount());
        assertEquals(7, db.getSignsCount());
        assertEquals(10, db.getMeaningsCount());
        assertEquals(2, db.getAllPartners().size());
    }

    @Test
    public void storesNothingAndStaysWhenTheBackendIsUnreachable() throws Exception {
        server.stop();
        SplashActivity splash = AppLoader.startSplash().get();

        Intent next = AppLoader.runUntilNextScreen(splash, 3000);

        assertNull(next);
        assertEquals(0, GlobalAppContextData.getEntity_loaded_count());
        assertEquals(0, ((ProgressBar) splash.findViewById(R.id.progressBar3)).getProgress());
        assertEquals(0, new DatabaseHandler(splash).getCategorysCount());
    }
}
