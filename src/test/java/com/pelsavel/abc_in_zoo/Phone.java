/*
 * Lets a person drive the app from a terminal. main() hands the chosen activity name to the run()
 * test through a system property and runs that test with JUnit under Robolectric. run() picks a
 * launcher activity, sets it up, then applies one tap, wait or back per line typed on standard
 * input and prints the view tree after each. The activity tests reuse prepareSong and find, so a
 * change to either affects them too.
 */
package com.pelsavel.abc_in_zoo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start, not a test: Robolectric plays the phone. It starts the launcher activity
 * named in its argument (the first one when none is named), then reads typed lines, one action
 * each: "tap NAME" (a view's id name or button text), "wait N" (N ms pass on the main looper) or
 * "back". After each it prints what the screen shows.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class Phone {

    public static void main(String[] args) {
        // JUnitCore creates the test class itself and run() takes no arguments, so the name
        // travels through a system property.
        System.setProperty("phone.activity", args.length > 0 ? args[0] : "");
        // Failures are printed as stack traces and are not rethrown, so the process still exits
        // with status 0.
        for (Failure failure : new JUnitCore().run(Phone.class).getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(0); // Robolectric's main looper thread would keep the JVM running
    }

    /** Robolectric's MediaPlayer decodes nothing: it is told the song's length from its WAV header. */
    static void prepareSong(Context context) throws Exception {
        // The song's length is read from fixed offsets of a canonical 44-byte WAV header, so the
        // resource's data chunk size must sit at offset 40.
        byte[] header = new byte[44];
        try (InputStream in = context.getResources().openRawResource(R.raw.abc_higher_pitch)) {
            new DataInputStream(in).readFully(header);
        }
        ByteBuffer wav = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        // Milliseconds are data bytes × 1000 / byte rate. For example, 1,764,000 bytes at 176,400
        // bytes per second gives 10000 ms. Multiplying as a long keeps data sizes above about 2.1
        // MB from overflowing an int.
        int length = (int) (wav.getInt(40) * 1000L / wav.getInt(28));
        // Every media source is reported with this length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(length, 0));
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        prepareSong(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(entry.activityInfo.name);
        }
        String chosen = null; // in the manifest's order
        // Activities are walked in manifest order, so the first launcher is kept unless a later
        // one's name ends with "." and the given name. For example, "Main2Activity" selects
        // com.pelsavel.abc_in_zoo.Main2Activity. With no launcher at all, chosen stays null and
        // Class.forName throws.
        for (ActivityInfo activity : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (entries.contains(activity.name)
                    && (chosen == null || activity.name.endsWith("." + System.getProperty("phone.activity")))) {
                chosen = activity.name;
            }
        }
        Activity activity = Robolectric.buildActivity(Class.forName(chosen).asSubclass(Activity.class),
                launcher.setClassName(app, chosen)).setup().get();
        System.out.println("started " + chosen + ", landscape: "
                + (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) + ", screen kept on: "
                + ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0));
        show(activity);
        BufferedReader typed = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = typed.readLine()) != null; ) {
            System.out.println("> " + line);
            // The split limit of 2 keeps spaces in button text, so "tap Kids Park" searches for
            // "Kids Park".
            String[] action = line.trim().split(" ", 2);
            View target = action[0].equals("tap") && action.length == 2 ? find(content(activity), action[1]) : null;
            if (action[0].equals("back")) {
                activity.onBackPressed();
            } else if (action[0].equals("wait") && action.length == 2 && action[1].matches("\\d+")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(action[1])));
            } else if (target != null) {
                target.performClick();
            } else {
                System.out.println("? try: tap NAME, wait MS, back");
                // Skipping show means an unrecognised line prints no screen.
                continue;
            }
            show(activity);
        }
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Depth-first pre-order search in which the first match wins. A view's id name and text are
     * tested before its children, and an earlier sibling's whole subtree before later siblings.
     */
    static View find(View view, String name) {
        if (name.equals(idName(view))
                || view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        // Views without an id get null, so find can match them only by text and print never lists
        // them.
        return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
    }

    private static void show(Activity activity) {
        print(content(activity));
        // Drains every intent started since the last show, so each start is reported once.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("  asked to start: " + started.getAction() + " " + started.getData());
        }
        System.out.println("  finished: " + activity.isFinishing());
    }

    private static void print(View view) {
        // Only views with an id name are printed, but the loop below still walks the children of
        // unprinted views. The content root itself is skipped.
        if (view.getId() != android.R.id.content && idName(view) != null) {
            Drawable background = view.getBackground();
            int resource = background == null ? 0 : shadowOf(background).getCreatedFromResId();
            // VISIBLE, INVISIBLE and GONE are 0, 4 and 8, so dividing by 4 indexes the word array.
            // A resource id of 0 means no background, or one not loaded from a resource.
            String line = "  " + idName(view) + " " + new String[] {"visible", "invisible", "gone"}[view.getVisibility() / 4]
                    + ", background " + (resource == 0 ? "none" : view.getResources().getResourceEntryName(resource));
            if (background instanceof AnimationDrawable) {
                line += ((AnimationDrawable) background).isRunning() ? " (running)" : " (stopped)";
            }
            if (view instanceof ProgressBar) {
                line += ", progress " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax();
            }
            if (view instanceof AdView) {
                line += ", ad request " + (((AdView) view).getAdRequest() != null ? "handed" : "none");
            }
            System.out.println(line);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
