/*
 * Tests the sign screen for sign 1 after the splash has loaded the sample data. It checks each
 * meaning row's writing, flag and sound icon, and that one tap plays a clip off the UI thread
 * while a second tap pauses it. It also checks that a meaning without audio plays nothing, and
 * that a search fills the grid and opens the tapped sign. The media player's shadow is given fake
 * clip timing so playback can be checked.
 */
package com.normevio.handyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    private StandInServer server;
    private SignActivity sign;
    private AdapterView<ListAdapter> meanings;

    @Before
    public void loadAndOpenTheFirstSign() throws Exception {
        server = AppLoader.startServer();
        AppLoader.loadAndOpenHome();
        // Opened directly with an intent carrying only sign_id, without going through Home.
        sign = Robolectric.buildActivity(SignActivity.class,
                new Intent().putExtra("sign_id", 1)).setup().get();
        meanings = sign.findViewById(R.id.meanings);
    }

    @After
    public void stopServerAndCheckCursors() {
        server.stop();
        AppLoader.assertAllCursorsClosed();
    }

    @Test
    public void meaningsShowTheirFlagWritingAndSoundIcon() {
        // Ordered by language: AN (audio missing.png), AR, ES, FR.
        String[] writings = {"Hello", "مرحبا", "Hola", "Bonjour"};
        // ES has no flag drawable of its own, so the test expects the question drawable there.
        int[] flags = {R.drawable.united_kingdom_o, R.drawable.morocco_o, R.drawable.question, R.drawable.france_o};
        for (int i = 0; i < writings.length; i++) {
            View row = meanings.getAdapter().getView(i, null, meanings);
            assertEquals(writings[i], ((TextView) row.findViewById(R.id.meaningWriting)).getText().toString());
            assertEquals(flags[i], shadowOf(row.findViewById(R.id.meaningFlag).getBackground()).getCreatedFromResId());
            // Row 0 has no audio file, so its sound icon is hidden but keeps its space; every
            // other row shows it.
            assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.has_Sound_icon).getVisibility());
        }
    }

    @Test
    public void aTapPlaysTheMeaningAndASecondTapPausesIt() {
        // Registers the clip as 1000 ms long with a 300 ms preparation delay, which the looper has
        // to run through before playback starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("audio/bonjour.mp3"),
                new ShadowMediaPlayer.MediaInfo(1000, 300));

        long tappedAt = SystemClock.uptimeMillis();
        // Row 3 is the FR meaning, whose clip was registered above.
        meanings.performItemClick(null, 3, 0);
        // The clip is prepared off the UI thread, which the tap does not wait for.
        assertEquals(tappedAt, SystemClock.uptimeMillis());
        assertFalse(sign.mediaPlayer.isPlaying());
        // Advancing 300 ms matches the registered preparation delay, so the player has started by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(sign.mediaPlayer.isPlaying());
        assertEquals("play", ShadowToast.getTextOfLatestToast());

        // A real player refuses a new data source while it plays; the shadow only does so when told.
        shadowOf(sign.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // With strict state checking on, this tap must stop the running clip rather than set a new
        // source.
        meanings.performItemClick(null, 3, 0);
        assertFalse(sign.mediaPlayer.isPlaying());
        assertEquals("stop", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapOnAMeaningWithoutAudioPlaysNothing() {
        // Kept to check that the tap on row 0 neither replaces the player nor shows a toast.
        Object player = sign.mediaPlayer;

        meanings.performItemClick(null, 0, 0);

        // The same instance means no new player was made for the row without audio.
        assertSame(player, sign.mediaPlayer);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void searchFillsTheGridAndOpensTheSign() {
        // Opened on its own; it reads the signs the splash stored.
        SearchSign search = Robolectric.buildActivity(SearchSign.class).setup().get();

        ((SearchView) search.findViewById(R.id.search_sign)).setQuery("good", false);

        // "good" matches two signs, and labels reads them from the signs_list grid.
        assertEquals(java.util.List.of("Good morning", "Goodbye"), HomeTest.labels(search));
        ((AdapterView<?>) search.findViewById(R.id.signs_list)).performItemClick(null, 1, 0);
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), intent.getComponent().getClassName());
        // Row 1 is "Goodbye", whose id in the sample data is 4.
        assertEquals(4, intent.getIntExtra("sign_id", 0));
    }
}
