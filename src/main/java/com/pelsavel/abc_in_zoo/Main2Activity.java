/*
 * Plays one audio track and changes a landscape picture of the alphabet as playback moves forward,
 * with a progress bar, a play/pause button, exit and rate buttons, and ads. onCreate prepares the
 * player, and pressing play starts a 100 ms loop in startPlayProgressUpdater. Each tick stores the
 * current position in pos and calls changeimage, which maps that position to a time window and
 * sets the background of shiva1 once per window. Past the last window, restart replaces the player
 * and begins again from the first image. The player, lastWindow, animationRunning and
 * playButtonPressed are shared by all of these steps, and initPlayer1 has to run before any method
 * that touches mPlayer1 or progressBar.
 */
package com.pelsavel.abc_in_zoo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One activity holds all playback and picture state. Its handlers and click callbacks all run on
 * the main thread, so a progress tick never overlaps a button press or a lifecycle callback.
 */
public class Main2Activity extends Activity {

    private static final String LOG_TAG = null;
    /**
     * The only player the methods use. initPlayer1 creates it, restart releases it and puts a new
     * one in its place, and onDestroy releases it. Every access assumes onCreate has already run.
     */
    private MediaPlayer mPlayer1;
    private MediaPlayer mPlayer2;
    private MediaPlayer mPlayer3;
    private MediaPlayer mPlayer4;
    private int t = 0;
    /**
     * Its maximum is the track duration and its progress is the playback position, so the bar
     * counts in milliseconds.
     */
    private ProgressBar progressBar;
    private int s1, s2 = 0, s3 = 0, s4 = 0;
    /**
     * Tracks which way the play/pause button is toggled. playOrPauseMusic reads it to decide
     * between starting and pausing, and restart and onBackPressed set it back to false.
     */
    private boolean playButtonPressed = false;
    /**
     * Only startPlayProgressUpdater posts to this handler, and onDestroy clears it. Because of
     * that, removeCallbacksAndMessages(null) on it cancels only the tick loop.
     */
    private Handler handler = new Handler();
    private ImageView tv3, tv4;
    private AnimationDrawable myanimation3, myanimation4;
    /**
     * myanimation2 holds the frame animation that DoAnimation2 starts. It stays null until that
     * method runs, which is why every stop call checks animationRunning first.
     */
    private AnimationDrawable myanimation2, myanimation5, myanimation6;
    private InterstitialAd mInterstitialAd;
    private int animationState = 0;
    final static MediaPlayer STATE_PLAYER = null;
    public int timertime2;
    private Handler animationHandler = new Handler();
    /**
     * The playback position in milliseconds from the latest tick. changeimage reads this field and
     * does not ask the player, so the value has to be stored before changeimage is called.
     */
    private int pos=0;
    /**
     * animationRunning is 1 while myanimation2 has been started and not yet stopped by
     * changeimage, and 0 otherwise.
     */
    private int animationRunning=0;
    /**
     * lastWindow is the id of the last window applied by changeimage, and 0 means none. restart
     * and onStart set it back to 0.
     */
    private int lastWindow=0;
    private int duration=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Keeps the display on for the life of this window, so the screen does not turn off while
        // the pictures change without any touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Must come after setContentView, because initPlayer1 looks up the progress bar in the
        // inflated layout and would get null before it.
        initPlayer1();

    }



    private void requestNewInterstitial() {
        // A new request is built for each load. loadAd runs asynchronously, so isLoaded in
        // showInterstitial stays false until the ad has arrived.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitial() {
        // When the ad has not finished loading, show is skipped and nothing is displayed, rather
        // than waiting for the load.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Playback is paused and the frame animation stopped before finish, so neither keeps running
     * while the activity closes. The animationRunning check avoids calling stop on a null
     * animation.
     */
    public void Game2exit(View v) {

        // Unlike onBackPressed, this leaves the button image and playButtonPressed unchanged,
        // since the activity finishes straight afterwards.
        if (mPlayer1.isPlaying()) {
            mPlayer1.pause();
        }

        if(animationRunning==1){
            myanimation2.stop();
        }

        // finish leads to onDestroy, which cancels the pending tick and releases the player.
        finish();
    }



    /**
     * A cross-fade between two stacked views. shiva2 fades in with the new image while shiva1
     * fades out with the image that was showing. Odd-numbered steps bring the new image in on
     * shiva2 and even-numbered steps bring it in on shiva1. Each step's outgoing image is the one
     * the step before it brought in, so running the steps in order keeps the views alternating.
     */
    public void doanimationfin1()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        // The background is set before startAnimation, so the fade-in shows the new image from its
        // first frame.
        fadeInView.setBackgroundResource(R.drawable.ape2s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        // imagem is the starting image that onStart and restart put on shiva1, so the first
        // fade-out begins from what is already on screen.
        fadeOutView.setBackgroundResource(R.drawable.imagem);
        // Needed because timer1, onStart or restart may have hidden this view, and an invisible
        // view draws nothing, not even its fade.
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);

    }
    /**
     * The mirror image of step 1. shiva1 now brings in bear2s while shiva2 fades out ape2s, which
     * step 1 left on it.
     */
    public void doanimationfin2()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.bear2s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.ape2s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    /**
     * Same pattern with the roles swapped back: c1s comes in on shiva2 while bear2s from step 2
     * fades out on shiva1.
     */
    public void doanimationfin3()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.c1s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.bear2s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin4()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.d1s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.c1s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin5()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.elephant2e);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.d1s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);

    }
    /**
     * The image order across the steps follows changeimage. Most steps that share an image with a
     * window use the same number as that window's lastWindow value: step 6 and window 6 both show
     * f1f.
     */
    public void doanimationfin6()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.f1f);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.elephant2e);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin7()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.goatg);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.f1f);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin8()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.horse1h);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.goatg);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    /**
     * Odd step: i1s comes in on shiva2 and horse1h, placed by step 8, fades out on shiva1.
     */
    public void doanimationfin9()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.i1s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.horse1h);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin10()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.j1s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.i1s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin11()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.kangaroo2s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.j1s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin12()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.lion2s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.kangaroo2s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    /**
     * m1s matches window 13 in changeimage, the last window before the frame animation takes over.
     */
    public void doanimationfin13()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.m1s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.lion2s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    /**
     * m2 appears here and in step 15 but in no window of changeimage, which plays the frame
     * animation at that point.
     */
    public void doanimationfin14()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.m2);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.m1s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin15()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.m2b);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.m2);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    /**
     * n1n matches window 16, the window in which changeimage stops the frame animation.
     */
    public void doanimationfin16()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.n1n);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.m2b);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin17()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.o1o);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.n1n);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin18()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.p1p);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.o1o);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin19()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.q1q);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.p1p);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin20()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.r1r);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.q1q);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin21()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.s1s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.r1r);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);

    }
    public void doanimationfin22()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.t2t);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.s1s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin23()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.u2s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.t2t);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    /**
     * t2 matches the window 75000 to 81600 in changeimage, which records lastWindow as 35, not 24.
     */
    public void doanimationfin24()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.t2);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.u2s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin25()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.v1s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.t2);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin26()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.w1s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.v1s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin27()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.x1s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.w1s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin28()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.y1y);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.x1s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    public void doanimationfin29()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva2);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.z1s);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva1);
        fadeOutView.setBackgroundResource(R.drawable.y1y);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    /**
     * The last step puts imagem back on shiva1 and fades out z1s from step 29. This leaves the
     * views as onStart and restart leave them, with imagem on shiva1.
     */
    public void doanimationfin30()
    {
        ImageView fadeInView = (ImageView) this.findViewById(R.id.shiva1);
        fadeInView.setVisibility(View.VISIBLE);
        fadeInView.setBackgroundResource(R.drawable.imagem);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInView.startAnimation(fadeIn);
        ImageView fadeOutView = (ImageView) this.findViewById(R.id.shiva2);
        fadeOutView.setBackgroundResource(R.drawable.z1s);
        fadeOutView.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutView.startAnimation(fadeOut);
    }
    /**
     * The cast requires abc_animation to inflate as an AnimationDrawable; any other drawable
     * throws ClassCastException. animationRunning is set to 1 so the exit paths and changeimage
     * know there is an animation to stop.
     */
    public void DoAnimation2() {

        ImageView shiva1 = (ImageView) this.findViewById(R.id.shiva1);
        // myanimation2 is reassigned on each call, so later stop calls reach only the drawable
        // from the most recent call.
        shiva1.setBackgroundResource(R.drawable.abc_animation);

        myanimation2 = (AnimationDrawable) shiva1.getBackground();
        myanimation2.start();
        animationRunning = 1;
    }



        public void initPlayer1() {
        // create returns a player that is already prepared, so start can follow without a prepare
        // call. If create fails it returns null, and the next use of mPlayer1 throws
        // NullPointerException.
        mPlayer1 = MediaPlayer.create(this,R.raw.abc_higher_pitch);
        progressBar = (ProgressBar)this.findViewById(R.id.progressbar);
        // getDuration is in milliseconds, which matches the positions the tick loop writes. A
        // position at half the duration therefore fills half the bar.
        progressBar.setMax(mPlayer1.getDuration());
    }

    /**
     * Toggles playback and switches the button image to match. playButtonPressed is the only thing
     * that decides the branch, so the button state and the player state have to be changed
     * together.
     */
    public void playOrPauseMusic() {
        ImageButton img = (ImageButton)this.findViewById(R.id.play_pause_btn);

        if (playButtonPressed) {  // pause
            img.setBackgroundResource(R.drawable.button_state);
            playButtonPressed = false;
            // The pending tick is not cancelled here. When it runs, isPlaying is false, so it
            // neither updates nor reschedules, and the loop ends by itself.
            mPlayer1.pause();

        } else {          // play
            img.setBackgroundResource(R.drawable.button_state_pressed);
            mPlayer1.start();
            // The order matters. startPlayProgressUpdater begins the loop only when isPlaying is
            // true, so calling it before start would run no tick at all.
            startPlayProgressUpdater();
            playButtonPressed = true;
        }
    }

    /**
     * This polls the player every 100 ms and reschedules itself only while the player is playing,
     * so pausing ends the loop and the next play starts it again. The narrowest window in
     * changeimage is 1500 ms, about 15 ticks, so no window is skipped. A window shorter than one
     * tick could be missed. A tick still pending is dropped before the next is posted, so when
     * restart starts a new loop from inside a tick, or play follows pause within 100 ms, only one
     * loop goes on.
     */
    public void startPlayProgressUpdater() {
        if (mPlayer1.isPlaying()) {
            // getCurrentPosition is in milliseconds, the same unit as the progress bar maximum and
            // the bounds in changeimage.
            progressBar.setProgress(mPlayer1.getCurrentPosition());
            // Stored before changeimage because changeimage reads pos and not the player.
            pos=mPlayer1.getCurrentPosition();
            changeimage();
            Runnable nextTick = new Runnable() {
                @Override
                public void run() {
                    startPlayProgressUpdater();
                }
            };
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(nextTick, 100);
        }
    }

    public void changeimage()
    {

        // Every window sets only shiva1. shiva2 keeps whatever visibility onStart or restart last
        // gave it.
        ImageView shiva1 = (ImageView)this.findViewById(R.id.shiva1);

                    // Each branch maps a playback window in milliseconds to one image, and
                    // lastWindow records which window was last applied, so a background is set
                    // only once per window rather than on every 100 ms tick. The lastWindow values
                    // only need to differ from each other, which is why some windows use 34 and 35
                    // instead of the next number. The bounds are exclusive, so a position exactly
                    // on a boundary such as 6500 matches no branch and the previous image stays
                    // for that tick. For example, pos 7000 falls in 6500..8000, sets lastWindow to
                    // 2 and shows bear2s, and the later ticks at about 7100 and 7200 skip the
                    // branch because lastWindow is already 2.
                    if (pos > 5000 && pos < 6500 && lastWindow != 1) {lastWindow = 1;
                        shiva1.setBackgroundResource(R.drawable.ape2s);}

                    if (pos > 6500 && pos < 8000 && lastWindow != 2) {lastWindow = 2;
                        shiva1.setBackgroundResource(R.drawable.bear2s);}

                    if (pos > 8000 && pos < 9500 && lastWindow != 3) {lastWindow = 3;
                        shiva1.setBackgroundResource(R.drawable.c1s);}

                    if (pos > 9500 && pos < 11300 && lastWindow != 4) {lastWindow = 4;
                        shiva1.setBackgroundResource(R.drawable.d1s);}

                    if (pos > 11300 && pos < 14400 && lastWindow != 5) {lastWindow = 5;
                        shiva1.setBackgroundResource(R.drawable.elephant2e);}

                    if (pos > 14400 && pos < 17500 && lastWindow != 6){lastWindow = 6;
                        shiva1.setBackgroundResource(R.drawable.f1f);}

                    if (pos > 17500 && pos < 19200 && lastWindow != 7) {lastWindow = 7;
                        shiva1.setBackgroundResource(R.drawable.goatg);}

                    if (pos > 19200 && pos < 20800 && lastWindow != 8) {lastWindow = 8;
                        shiva1.setBackgroundResource(R.drawable.horse1h);}

                    if (pos > 20800 && pos < 24000 && lastWindow != 9) {lastWindow = 9;
                        shiva1.setBackgroundResource(R.drawable.i1s);}

                    if (pos > 24000 && pos < 25600 && lastWindow != 10) {lastWindow = 10;
                        shiva1.setBackgroundResource(R.drawable.j1s);}

                    if (pos > 25600 && pos < 30300 && lastWindow != 11) {lastWindow = 11;
                        shiva1.setBackgroundResource(R.drawable.kangaroo2s);}

                    if (pos > 30300 && pos < 33500 && lastWindow != 12) {lastWindow = 12;
                        shiva1.setBackgroundResource(R.drawable.lion2s);}

                    if (pos > 33500 && pos < 40000 && lastWindow != 13) {lastWindow = 13;
                        shiva1.setBackgroundResource(R.drawable.m1s);}

                    // This window runs from 40000 to 56000, the longest one. The lastWindow check
                    // makes DoAnimation2 set up and start the frame animation once per pass, not
                    // on every tick.
                    if (pos > 40000 && pos < 56000 && lastWindow != 34) {lastWindow = 34;
                        DoAnimation2();}

                    // The animation has to be stopped before the background is replaced.
                    // animationRunning guards the stop because myanimation2 stays null until
                    // DoAnimation2 has run.
                    if (pos > 56000 && pos < 59100 && lastWindow != 16) {lastWindow = 16;
                        if(animationRunning==1){
                            myanimation2.stop(); animationRunning = 0;}
                        shiva1.setBackgroundResource(R.drawable.n1n);}

                    if (pos > 59100 && pos < 62300 && lastWindow != 17) {lastWindow = 17;
                        shiva1.setBackgroundResource(R.drawable.o1o );}

                    if (pos > 62300 && pos < 64000 && lastWindow != 18) {lastWindow = 18;
                        shiva1.setBackgroundResource(R.drawable.p1p);}

                    if (pos > 64000 && pos < 65500 && lastWindow != 19) {lastWindow = 19;
                        shiva1.setBackgroundResource(R.drawable.q1q);}

                    if (pos > 65500 && pos < 68700 && lastWindow != 20) {lastWindow = 20;
                        shiva1.setBackgroundResource(R.drawable.r1r);}

                    if (pos > 68700 && pos < 70400 && lastWindow != 21) {lastWindow = 21;
                        shiva1.setBackgroundResource(R.drawable.s1s);}

                    if (pos > 70400 && pos < 72000 && lastWindow != 22) {lastWindow = 22;
                        shiva1.setBackgroundResource(R.drawable.t2t);}

                    if (pos > 72000 && pos < 75000 && lastWindow != 23) {lastWindow = 23;
                        shiva1.setBackgroundResource(R.drawable.u2s);}

                    if (pos > 75000 && pos < 81600 && lastWindow != 35) {lastWindow = 35;
                        shiva1.setBackgroundResource(R.drawable.t2);}

                    if (pos > 81600 && pos < 83100 && lastWindow != 25) {lastWindow = 25;
                        shiva1.setBackgroundResource(R.drawable.v1s);}

                    if (pos > 83100 && pos < 84700 && lastWindow != 26) {lastWindow = 26;
                        shiva1.setBackgroundResource(R.drawable.w1s);}

                    if (pos > 84700 && pos < 88000 && lastWindow != 27) {lastWindow = 27;
                        shiva1.setBackgroundResource(R.drawable.x1s);}

                    if (pos > 88000 && pos < 89900 && lastWindow != 28) {lastWindow = 28;
                        shiva1.setBackgroundResource(R.drawable.y1y);}

                    if (pos > 89900 && pos < 97000 && lastWindow != 29) {lastWindow = 29;
                        shiva1.setBackgroundResource(R.drawable.z1s);}
                    // After z1s, the windows show ape2s for 1500 ms and then z1s again. For
                    // example, pos 97500 sets lastWindow 31 and shows ape2s, and pos 99000 sets
                    // lastWindow 32 and shows z1s.
                    if (pos > 97000 && pos < 98500 && lastWindow != 31) {lastWindow = 31;
                        shiva1.setBackgroundResource(R.drawable.ape2s);}
                    if (pos > 98500 && pos < 108000 && lastWindow != 32) {lastWindow = 32;
                        shiva1.setBackgroundResource(R.drawable.z1s);}

                    // There is no upper bound, so any position past 108000 triggers a single
                    // restart. restart sets lastWindow back to 0, which lets the sequence run
                    // again from the start.
                    if (pos > 108000  && lastWindow != 30) {lastWindow = 30;
                        // restart runs synchronously inside the current tick. By the time
                        // changeimage returns, mPlayer1 already refers to the new player and
                        // lastWindow is back to 0, replacing the 30 set just before the call.
                        restart();}


    }

    /**
     * The player is reset and released, and then a new one is created from the same resource.
     * Setting playButtonPressed to false makes the following playOrPauseMusic take the play
     * branch, so playback starts again from 0 instead of stopping. The views and lastWindow are
     * restored to the same starting state that onStart sets.
     */
    public void restart()
    {

        // Pause, reset and release run in this order on the old player. After release it cannot be
        // used, so initPlayer1 on the next line puts a fresh player in its place before anything
        // else reads mPlayer1.
        mPlayer1.pause();
        mPlayer1.reset();
        mPlayer1.release();
        // This also looks up the progress bar again and sets its maximum to the new player's
        // duration.
        initPlayer1();
        playButtonPressed = false;
        playOrPauseMusic();
        ImageView shiva1 = (ImageView) this.findViewById(R.id.shiva1);
        shiva1.setBackgroundResource(R.drawable.imagem);
        shiva1.setVisibility(View.VISIBLE);
        ImageView shiva2 = (ImageView) this.findViewById(R.id.shiva2);
        shiva2.setVisibility(View.INVISIBLE);
        t=0;lastWindow=0;
    }

   /**
    * After 2800 ms this hides whichever view the parity of lastWindow selects: shiva2 when
    * lastWindow is even, otherwise shiva1. This matches the alternation in doanimationfinN, where
    * even steps bring the new image in on shiva1. lastWindow is read when the delay ends, not when
    * timer1 is called.
    */
   public void timer1()
    {
        // The handler is created on the thread that calls timer1. When that is the main thread,
        // the delayed runnable runs there too and can change view visibility.
        Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Example: with lastWindow 2 when the delay ends, 2 % 2 is 0, so shiva2 is hidden;
                // with 3, shiva1 is hidden instead.
                if (lastWindow%2 == 0) {
                    ImageView shiva2 = (ImageView) findViewById(R.id.shiva2);
                    shiva2.setVisibility(View.INVISIBLE);
                }
                else {
                    ImageView shiva1 = (ImageView) findViewById(R.id.shiva1);
                    shiva1.setVisibility(View.INVISIBLE);
                }



            }
        }, 2800);
    }

    public void playOrPause(View v) {
        // The View argument is not read; every press goes through the same toggle logic.
        playOrPauseMusic();
    }



   /**
    * Every return to the foreground puts the first image back and hides shiva2. Resetting
    * lastWindow to 0 makes the next progress tick reapply the image for the current position. The
    * banner ad is requested again on each start.
    */
   @Override
    public void onStart() {
        super.onStart();
        ImageView shiva1 = (ImageView) this.findViewById(R.id.shiva1);
        // This puts back the same starting picture that restart and doanimationfin30 put on
        // shiva1.
        shiva1.setBackgroundResource(R.drawable.imagem);
        shiva1.setVisibility(View.VISIBLE);
        ImageView shiva2 = (ImageView) this.findViewById(R.id.shiva2);
        shiva2.setVisibility(View.INVISIBLE);
        lastWindow=0;t=0;
        AdView adView = (AdView) this.findViewById(R.id.adViewMain);
        // Unlike requestNewInterstitial, this banner request names no test device.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    public void RateApp(View v) {

        // The market scheme opens this app's own store page. If no installed app handles that
        // scheme, the tap does nothing.
        Uri uri = Uri.parse("market://details?id=" + v.getContext().getPackageName());
        // ACTION_VIEW with this URI lets the system pick the app that handles it; no other app is
        // named.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            v.getContext().startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
        }

    }
    /**
     * super is not called. This method does its own cleanup and calls finish itself, which ends
     * the activity just as the default back action does.
     */
    @Override
    public void onBackPressed() {

        ImageButton img = (ImageButton)this.findViewById(R.id.play_pause_btn);
        // The button goes back to its unpressed image, matching playButtonPressed being set to
        // false on the next line.
        img.setBackgroundResource(R.drawable.button_state);
        playButtonPressed = false;

        // isPlaying guards the pause, so a back press while already paused or never started does
        // nothing to the player.
        if (mPlayer1.isPlaying()) {
            mPlayer1.pause();
        }

        // animationRunning guards the stop because myanimation2 stays null until DoAnimation2 has
        // run.
        if(animationRunning==1){
            myanimation2.stop();
        }

        finish();
    }

    /**
     * The polling loop is dropped before the player is released, so no tick reaches a released
     * player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // The player reference is not cleared after release. Nothing runs on this instance
        // afterwards, because the tick loop was cancelled just before.
        mPlayer1.release();
    }
}
