/*
 * Tests the donation form against the local server. It checks that the first invalid field is
 * flagged and nothing is sent, that a valid form is posted and thanked, and that the form returns
 * when the server is down. It also checks that the single-row layouts open as screens. submit
 * fills fields in FIELDS order and clicks the form's last child. The server's recorded promises
 * show what reached it.
 */
package com.normevio.handyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DonateActivityTest {

    /**
     * Lists the fields in the order submit fills them; the first four are the ones checked for
     * errors.
     */
    private static final int[] FIELDS = {R.id.donner_fullName, R.id.donner_email, R.id.donner_phone,
            R.id.donner_amount, R.id.donner_description};

    private StandInServer server;
    private DonateActivity donate;

    @Before
    public void openTheForm() throws Exception {
        server = AppLoader.startServer();
        donate = Robolectric.buildActivity(DonateActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theFirstBadFieldShowsTheErrorAndNothingIsSent() throws Exception {
        // Each form has one bad value. Form 0 has an empty name, form 1 an email without "@", form
        // 2 a seven-digit phone, and forms 3 to 5 an empty, zero or very large amount.
        String[][] forms = {
                {"", "a@b.c", "12345678", "10"},
                {"Sara", "ab.c", "12345678", "10"},
                {"Sara", "a@b.c", "1234567", "10"},
                {"Sara", "a@b.c", "12345678", ""},
                {"Sara", "a@b.c", "12345678", "0"},
                {"Sara", "a@b.c", "12345678", "99999999999"}};
        // Gives, for each form, the index of the one field expected to carry an error. For
        // example, form 4, with amount "0", expects an error only on field 3.
        int[] stopsAt = {0, 1, 2, 3, 3, 3};
        for (int f = 0; f < forms.length; f++) {
            for (int id : FIELDS) {
                // Clears every error first, so a flag left by the previous form cannot satisfy or
                // break this form's check.
                field(id).setError(null);
            }
            submit(forms[f]);
            // Checks only the first four fields; the description is never expected to be flagged.
            for (int i = 0; i < 4; i++) {
                assertEquals("form " + f + " field " + i, i == stopsAt[f], field(FIELDS[i]).getError() != null);
            }
        }
        assertEquals(View.VISIBLE, donate.findViewById(R.id.donate_form).getVisibility());
        // Gives a request that should not have been sent the time to arrive.
        AppLoader.idleUntil(() -> false, 300);
        assertTrue(server.promises().isEmpty());
    }

    @Test
    public void aGoodFormReachesTheDonationsServerAndThanks() throws Exception {
        // Five values, so the description is sent too.
        submit("Sara Alami", "sara@mail.example", "0612345678", "50", "For the videos");
        // Checked at once, before idling, so the switch to the progress bar happens inside the
        // click.
        assertEquals(View.VISIBLE, donate.findViewById(R.id.donate_progressBar).getVisibility());
        assertEquals(View.GONE, donate.findViewById(R.id.donate_form).getVisibility());

        assertTrue(AppLoader.idleUntil(
                () -> donate.findViewById(R.id.donate_thanks).getVisibility() == View.VISIBLE, 10000));

        assertEquals(View.GONE, donate.findViewById(R.id.donate_progressBar).getVisibility());
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        // Map.of compares the whole map, so an extra or missing key fails. The keys are the ones
        // the server records.
        assertEquals(Map.of("full_name", "Sara Alami", "email", "sara@mail.example", "phonenumbre", "0612345678",
                "amount", "50", "description", "For the videos"), server.promises().get(0));
    }

    @Test
    public void theFormComesBackWhenTheDonationsServerIsUnreachable() throws Exception {
        // Stopping the server first makes the request fail, which is the path this test follows.
        server.stop();
        submit("Sara Alami", "sara@mail.example", "0612345678", "50", "");

        assertTrue(AppLoader.idleUntil(
                () -> donate.findViewById(R.id.donate_form).getVisibility() == View.VISIBLE, 10000));

        assertEquals(View.GONE, donate.findViewById(R.id.donate_progressBar).getVisibility());
        assertEquals(View.GONE, donate.findViewById(R.id.donate_thanks).getVisibility());
        assertEquals("Check your Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowScreensShowTheirRows() {
        // Opens each row layout's activity on its own and checks that its main view is present,
        // pairing screens and views by index.
        Class<?>[] screens = {CategoriesListItem.class, PartnerListElementActivity.class,
                gridSignElementActivity.class, signMeaningElement.class};
        int[] views = {R.id.textView_label, R.id.partner_name, R.id.sign_label, R.id.meaningWriting};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertTrue(screens[i].getName(), screen.findViewById(views[i]) != null);
        }
    }

    /** Fills the fields in the form's order and presses its button. */
    private void submit(String... values) {
        // Fills only as many fields as values are given; the rest keep their earlier text.
        for (int i = 0; i < values.length; i++) {
            field(FIELDS[i]).setText(values[i]);
        }
        ViewGroup form = donate.findViewById(R.id.donate_form);
        // Takes the form's last child as its submit button, so it relies on the button staying
        // last in the layout.
        form.getChildAt(form.getChildCount() - 1).performClick();
    }

    private EditText field(int id) {
        return donate.findViewById(id);
    }
}
