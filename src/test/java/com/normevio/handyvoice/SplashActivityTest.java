/*
 * Robolectric tests that start SplashActivity against a local StandInServer and check what it
 * leaves behind once it opens the next screen. They cover a full load, which leaves a filled
 * database and a full progress bar. They cover an unreachable or failing backend, where Home must
 * still open. They also cover pausing and resuming mid-load, which must start Home only once.
 */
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
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;

import entities.DatabaseHandler;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppLoader.startServer();
    }

    /**
     * This stops whichever server the field holds at the end, including the replacement made in
     * the failure test.
     */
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
        // The bar stands at 100 only once all four kinds have been handled.
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar3)).getProgress());
        DatabaseHandler db = new DatabaseHandler(splash);
        assertEquals(3, db.getCategorysCount());
        assertEquals(7, db.getSignsCount());
        assertEquals(10, db.getMeaningsCount());
        assertEquals(2, db.getAllPartners().size());
    }

    @Test
    public void opensAnEmptyHomeWhenTheBackendIsUnreachableOrFails() throws Exception {
        // Stopping the server before the splash starts makes every request fail to connect, not
        // return an error status.
        server.stop();
        SplashActivity offline = AppLoader.startSplash().get();
        assertNotNull("Home was not started offline", AppLoader.runUntilNextScreen(offline, 20000));

        // An empty data folder makes each of the four requests fail with 404.
        server = new StandInServer(Files.createTempDirectory("no-data"));
        // The replacement server listens on a new port, so api.url is pointed at it before the
        // next splash starts.
        System.setProperty("api.url", server.url());
        SplashActivity failing = AppLoader.startSplash().get();
        assertNotNull("Home was not started after the errors", AppLoader.runUntilNextScreen(failing, 20000));

        assertEquals(100, ((ProgressBar) failing.findViewById(R.id.progressBar3)).getProgress());
        // With all four requests answered 404, nothing is stored, yet the bar still reaches 100.
        assertEquals(0, new DatabaseHandler(failing).getCategorysCount());
    }

    @Test
    public void opensHomeOnceThoughTheSplashResumesWhileLoading() throws Exception {
        ActivityController<SplashActivity> splash = AppLoader.startSplash();
        splash.pause().resume().pause().resume();

        assertNotNull(AppLoader.runUntilNextScreen(splash.get(), 20000));
        // A null here means no second Home intent appeared within 1500, so the two resumes did not
        // start another load.
        assertNull(AppLoader.runUntilNextScreen(splash.get(), 1500));
    }
}
