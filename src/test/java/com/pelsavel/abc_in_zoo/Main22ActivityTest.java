/*
 * Robolectric tests for Main22Activity. Each test starts from an activity that open() has fully
 * set up, presses buttons by their visible text through Phone.find, and checks what the activity
 * asked the system to do. The checks cover four things: landscape orientation, the keep-screen-on
 * window flag, the banner's ad request, and that every store button starts an ACTION_VIEW intent
 * for its own link, even when no store app can handle it. Exit must finish the screen.
 */
package com.pelsavel.abc_in_zoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Main22ActivityTest {
    private Main22Activity activity;

    @Before
    public void open() {
        // setup() drives the activity through create, start, resume and visible, so the layout and
        // click listeners exist before any test runs.
        activity = Robolectric.buildActivity(Main22Activity.class).setup().get();
    }

    private void tap(String text) {
        // If no view's id name or text equals text, Phone.find returns null and performClick
        // throws, which fails the test with a NullPointerException.
        Phone.find(activity.findViewById(android.R.id.content), text).performClick();
    }

    @Test
    public void opensInLandscapeWithABanner() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // FLAG_KEEP_SCREEN_ON is one bit among the window flags, so it is masked out rather than
        // compared with the whole value.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // getAdRequest stays null until loadAd has been called on the banner.
        assertNotNull(((AdView) activity.findViewById(R.id.adViewMain)).getAdRequest());
    }

    @Test
    public void eachStoreButtonAsksToViewItsOwnLink() {
        String[][] links = {
                {"Basket", "market://details?id=com.samplestudio.drag_and_drop"},
                {"Cat Sings", "market://details?id=com.samplestudio.catsingingabcwithaman"},
                {"Kids", "market://details?id=com.samplestudio.kids_game"},
                {"Raja", "market://details?id=com.samplestudio.padma_raaja"},
                {"Count", "market://details?id=com.samplestudio.counting"},
                {"ABC", "market://details?id=com.samplestudio.abc_in_zoo"},
                {"Fighter", "market://details?id=com.samplestudio.twotigers"},
                {"Kids Park", "market://details?id=com.samplestudio.kids_park"},
                {"Archer", "market://details?id=samplestudio.dog_addition&hl=en"},
                {"Orchestra", "market://details?id=com.samplestudio.abc_orchestra&hl=en"}};
        for (String[] link : links) {
            tap(link[0]);
            // getNextStartedActivity removes and returns the oldest recorded intent, so each tap
            // is checked against its own intent. If a tap started nothing, asked is null and the
            // next line throws.
            Intent asked = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, asked.getAction());
            // The button text is the failure message, so a wrong link names its button.
            assertEquals(link[0], link[1], asked.getDataString());
        }
        // After this call, startActivity throws ActivityNotFoundException when nothing resolves
        // the intent. The second loop then requires each tap to survive that without the activity
        // finishing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app
        for (String[] link : links) {
            tap(link[0]);
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitClosesTheScreen() {
        tap("Exit");
        assertTrue(activity.isFinishing());
    }
}
