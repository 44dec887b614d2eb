package com.normevio.handyvoice;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import entities.GlobalAppContextData;
import standin.StandInServer;

/**
 * Starts the backend stand-in with the sample data, points the app at it, and runs the app from
 * its launcher activity the way a user's start does.
 */
final class AppLoader {

    private AppLoader() {
    }

    /** Starts the stand-in on a free loopback port and sets api.url and donations.url to it. */
    static StandInServer startServer() throws IOException {
        // The path is relative, so it resolves against the working directory; run from the
        // directory that holds stubs/data.
        StandInServer server = new StandInServer(Paths.get("stubs", "data"));
        // Set before any activity starts, so the splash's downloads and the donation form reach
        // this server; donations go to its /promises path.
        System.setProperty("api.url", server.url());
        System.setProperty("donations.url", server.url() + "/promises");
        return server;
    }

    /** Starts SplashActivity in a fresh process state. */
    static ActivityController<SplashActivity> startSplash() {
        // Static state outlives a test in the same JVM. A zero count makes the splash load again,
        // and "All" matches the audience item expected checked at start.
        GlobalAppContextData.setEntity_loaded_count(0);
        GlobalAppContextData.setTarget("All");
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /**
     * Runs the main looper (downloads and posts answer through it) until done holds or the time
     * is up; tells whether done came to hold.
     */
    static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // done is checked before any idling, so a condition already true returns true at once.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Runs the tasks due within 100 ms of looper time. The real sleep lets background
            // threads, such as network calls, progress. millis counts wall time, not looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return true;
    }

    /** Runs the splash until it starts another screen or the time is up; that screen's intent, or null. */
    static Intent runUntilNextScreen(SplashActivity splash, long millis) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in an array the
        // lambda can write to.
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Fails when a cursor that the app opened was never closed. */
    static void assertAllCursorsClosed() {
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            // String.valueOf turns a null message into "null" instead of throwing. Only unclosed
            // cursors fail here; other leaks are ignored.
            if (String.valueOf(open.getMessage()).contains("AbstractCursor.close")) {
                throw new AssertionError("a cursor was left open", open);
            }
        }
    }

    /** Loads the sample data through the splash and opens the screen it starts (Home). */
    static ActivityController<Home> loadAndOpenHome() throws InterruptedException {
        Intent home = runUntilNextScreen(startSplash().get(), 20000);
        if (home == null) {
            throw new AssertionError("the splash did not open Home: is the backend stand-in up?");
        }
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class, home).setup();
        // The options menu and the list's rows are made on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
