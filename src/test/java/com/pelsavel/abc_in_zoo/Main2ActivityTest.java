/*
 * Drives Main2Activity under Robolectric, advancing the main looper's simulated clock to check how
 * playback, the progress bar, the pictures and the frame animation line up over time. Each test
 * begins with a fresh activity that setup() has created, started and resumed, built only after
 * Phone.prepareSong has run against the application. Helpers read a view's background as the
 * resource id it was made from, advance time, count pending callbacks nested in Main2Activity, and
 * click views. Tests then invoke activity methods or lifecycle steps and assert backgrounds,
 * visibility, progress and started intents.
 */
package com.pelsavel.abc_in_zoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * Kept beside the activity so a test can drive lifecycle transitions such as pause, stop and
     * restart.
     */
    private ActivityController<Main2Activity> controller;
    private Main2Activity activity;

    @Before
    public void open() throws Exception {
        // Runs before the activity is built, because setup() runs the whole create-to-resume
        // sequence in one call.
        Phone.prepareSong(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(Main2Activity.class).setup();
        activity = controller.get();
    }

    /**
     * Scheduled work on the main looper runs only when the clock is advanced here; every task due
     * within ms runs, in order.
     */
    private void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Compares by creating resource id rather than drawable instance, so assertions can use
     * R.drawable constants directly.
     */
    private int background(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Walks the pending message chain by reflection, from the queue's private mMessages head along
     * each next link, and counts messages whose Runnable class is declared inside Main2Activity.
     * If a restart left an earlier loop scheduled beside a new one, this would return 2.
     */
    private int pollingTicks() {
        int ticks = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() != null && m.getCallback().getClass().getEnclosingClass() == Main2Activity.class) {
                ticks++;
            }
        }
        return ticks;
    }

    private int progress() {
        return ((ProgressBar) activity.findViewById(R.id.progressbar)).getProgress();
    }

    private void tap(String text) {
        // Searches the views under the content root for the given text, so a label change breaks
        // the test.
        Phone.find(activity.findViewById(android.R.id.content), text).performClick();
    }

    private void playOrPause() {
        activity.findViewById(R.id.play_pause_btn).performClick();
    }

    @Test
    public void opensWithTheFirstPictureTheSongAndABanner() {
        assertEquals(R.drawable.imagem, background(R.id.shiva1));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.shiva2).getVisibility());
        assertEquals(110000, ((ProgressBar) activity.findViewById(R.id.progressbar)).getMax());
        assertNotNull(((AdView) activity.findViewById(R.id.adViewMain)).getAdRequest());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void playAndPauseToggleTheSongTheButtonAndTheProgress() {
        playOrPause();
        assertEquals(R.drawable.button_state_pressed, background(R.id.play_pause_btn));
        // After one simulated second, at least 900 is required: progress advances with elapsed
        // milliseconds, with 100 allowed for delay.
        pass(1000);
        int playedTo = progress();
        assertTrue(playedTo >= 900);
        playOrPause();
        assertEquals(R.drawable.button_state, background(R.id.play_pause_btn));
        // While paused, another second must leave progress exactly where it stopped.
        pass(1000);
        assertEquals(playedTo, progress());
        playOrPause();
        pass(1000);
        assertTrue(progress() >= playedTo + 900);
    }

    @Test
    public void picturesFollowTheSongWithTheFrameAnimationFrom40To56Seconds() {
        playOrPause();
        // Times add up: checks fall at 7 s, 10 s, 41 s and 57 s. The frame animation runs at 41 s,
        // and by 57 s it has stopped and n1n has replaced it.
        pass(7000);
        assertEquals(R.drawable.bear2s, background(R.id.shiva1));
        pass(3000);
        assertEquals(R.drawable.d1s, background(R.id.shiva1));
        pass(31000);
        assertEquals(R.drawable.abc_animation, background(R.id.shiva1));
        AnimationDrawable animation = (AnimationDrawable) activity.findViewById(R.id.shiva1).getBackground();
        assertTrue(animation.isRunning());
        pass(16000);
        assertEquals(R.drawable.n1n, background(R.id.shiva1));
        assertFalse(animation.isRunning());
    }

    @Test
    public void returningToTheScreenShowsTheFirstPictureUntilTheNextTick() {
        playOrPause();
        pass(7000);
        // A full pause-to-resume cycle resets the picture to the first one; only after 200 ms does
        // the next tick restore bear2s.
        controller.pause().stop().restart().start().resume();
        assertEquals(R.drawable.imagem, background(R.id.shiva1));
        pass(200);
        assertEquals(R.drawable.bear2s, background(R.id.shiva1));
    }

    @Test
    public void theSongLoopsPast108SecondsWithOnePollingLoop() {
        playOrPause();
        // 108.2 s is past the loop point, so the picture is back at the start and progress has
        // restarted below 1000.
        pass(108200);
        assertEquals(R.drawable.imagem, background(R.id.shiva1));
        assertTrue(progress() < 1000);
        pass(7000);
        assertEquals(R.drawable.bear2s, background(R.id.shiva1));
        assertEquals(R.drawable.button_state_pressed, background(R.id.play_pause_btn));
        // Seven seconds into the second pass everything matches the first pass. Exactly one
        // Main2Activity callback is queued, so looping did not leave a second poll scheduled.
        assertEquals(1, pollingTicks());
    }

    @Test
    public void exitPausesTheSongStopsTheAnimationAndCloses() {
        playOrPause();
        pass(41000);
        // Captured while it is running at 41 s, so the test can check that Exit stops this same
        // instance.
        AnimationDrawable animation = (AnimationDrawable) activity.findViewById(R.id.shiva1).getBackground();
        tap("Exit");
        assertTrue(activity.isFinishing());
        assertFalse(animation.isRunning());
        int stoppedAt = progress();
        pass(1000);
        assertEquals(stoppedAt, progress());
    }

    @Test
    public void backPausesTheSongPutsThePlayButtonBackAndCloses() {
        playOrPause();
        pass(1000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(R.drawable.button_state, background(R.id.play_pause_btn));
        int stoppedAt = progress();
        pass(1000);
        assertEquals(stoppedAt, progress());
    }

    @Test
    public void rateAsksToViewThisAppsStorePage() {
        tap("Rate");
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, asked.getAction());
        assertEquals("market://details?id=com.pelsavel.abc_in_zoo", asked.getDataString());

        // With activity checking on, starting an intent that nothing resolves throws. The second
        // tap must be handled without finishing the activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app
        tap("Rate");
        assertFalse(activity.isFinishing());
    }

    private static float alphaAtEnd(View view) {
        Animation animation = view.getAnimation();
        Transformation transformation = new Transformation();
        // The first call at time 0 fixes the animation's start time, so the second call lands
        // exactly on its end and returns the final alpha.
        animation.getTransformation(0, transformation);
        animation.getTransformation(animation.getDuration(), transformation);
        return transformation.getAlpha();
    }

    @Test
    public void eachCrossFadeStepFadesItsPictureInAndThePreviousOneOut() throws Exception {
        // There are 31 entries, with imagem at both ends, so step n shows pictures[n] and fades
        // out pictures[n-1].
        int[] pictures = {R.drawable.imagem, R.drawable.ape2s, R.drawable.bear2s, R.drawable.c1s, R.drawable.d1s,
                R.drawable.elephant2e, R.drawable.f1f, R.drawable.goatg, R.drawable.horse1h, R.drawable.i1s,
                R.drawable.j1s, R.drawable.kangaroo2s, R.drawable.lion2s, R.drawable.m1s, R.drawable.m2,
                R.drawable.m2b, R.drawable.n1n, R.drawable.o1o, R.drawable.p1p, R.drawable.q1q, R.drawable.r1r,
                R.drawable.s1s, R.drawable.t2t, R.drawable.u2s, R.drawable.t2, R.drawable.v1s, R.drawable.w1s,
                R.drawable.x1s, R.drawable.y1y, R.drawable.z1s, R.drawable.imagem};
        for (int step = 1; step <= 30; step++) {
            Main2Activity.class.getMethod("doanimationfin" + step).invoke(activity);
            // Odd steps fade into shiva2 and out of shiva1, even steps the reverse. For example,
            // step 3 puts c1s on shiva2 while bear2s fades out of shiva1.
            int in = step % 2 == 1 ? R.id.shiva2 : R.id.shiva1;
            int out = step % 2 == 1 ? R.id.shiva1 : R.id.shiva2;
            assertEquals("step " + step, pictures[step], background(in));
            assertEquals("step " + step, pictures[step - 1], background(out));
            assertEquals(View.VISIBLE, activity.findViewById(in).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(out).getVisibility());
            assertEquals(1f, alphaAtEnd(activity.findViewById(in)), 0f);
            assertEquals(0f, alphaAtEnd(activity.findViewById(out)), 0f);
        }
    }

    @Test
    public void timer1HidesAViewByTheParityOfTheLastWindow() {
        activity.doanimationfin1();
        activity.timer1();
        // Before any playback, timer1 hides shiva2 at exactly 2800 ms, not at 2799.
        pass(2799);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shiva2).getVisibility());
        pass(1);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.shiva2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shiva1).getVisibility());

        playOrPause();
        pass(6000); // the first window, lastWindow = 1
        playOrPause();
        // Once playback has passed the first window, the same call hides shiva1 instead.
        activity.timer1();
        pass(2800);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.shiva1).getVisibility());
    }
}
