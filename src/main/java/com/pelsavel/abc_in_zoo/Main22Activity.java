/*
 * Shows a landscape screen that keeps the display on, carries a banner ad and has buttons that
 * open store listings for other apps. Each launch method builds an ACTION_VIEW intent from a
 * market: URI and passes it to openStorePage, which starts it from the tapped view's context. The
 * banner is requested again on every onStart. Game3exit closes the screen.
 */
package com.pelsavel.abc_in_zoo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main22Activity extends Activity {
    /**
     * Holds the interstitial that requestNewInterstitial loads an ad into.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main22);
        // Keeps the display from dimming or locking while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Fixes the screen to landscape whatever way the device is turned.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void requestNewInterstitial() {
        // The built request is marked for a test device; the load itself finishes asynchronously
        // after loadAd returns.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs every time the activity becomes visible, so coming back from a store page requests
        // a new banner. The lookup relies on setContentView having run in onCreate, which always
        // comes before onStart.
        AdView adView = (AdView) this.findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Public with one View parameter, the form Android needs for a handler named in a layout's
     * onClick attribute; the other launch methods follow the same form.
     */
    public void launchBasketPage(View view) {
        // An installed store app handles the market: scheme, and the id query parameter picks the
        // listing it opens.
        Uri uri = Uri.parse("market://details?id=com.samplestudio.drag_and_drop");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        openStorePage(view, goToMarket);


    }

    public void launchCatSingsPage(View view) {

        Uri uri = Uri.parse("market://details?id=com.samplestudio.catsingingabcwithaman");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        openStorePage(view, goToMarket);

    }

    public void launchKidsPage(View view) {
        Uri uri = Uri.parse("market://details?id=com.samplestudio.kids_game");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        openStorePage(view, goToMarket);
    }

    public void launchRajaPage(View view) {
        Uri uri = Uri.parse("market://details?id=com.samplestudio.padma_raaja");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        openStorePage(view, goToMarket);
    }

    public void launchCountPage(View view) {
        Uri uri = Uri.parse("market://details?id=com.samplestudio.counting");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        openStorePage(view, goToMarket);
    }

    public void launchAbcPage(View view) {
        Uri uri = Uri.parse("market://details?id=com.samplestudio.abc_in_zoo");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        openStorePage(view, goToMarket);
    }

    public void launchFighterPage(View view) {
        Uri uri = Uri.parse("market://details?id=com.samplestudio.twotigers");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        openStorePage(view, goToMarket);
    }

    public void launchKidsParkPage(View view) {
        Uri uri = Uri.parse("market://details?id=com.samplestudio.kids_park");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        openStorePage(view, goToMarket);
    }

    public void launchArcherPage(View view) {
        // The hl parameter goes along in the URI together with the id.
        Uri uri = Uri.parse("market://details?id=samplestudio.dog_addition&hl=en");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        openStorePage(view, goToMarket);
    }

    public void launchOrchestraPage(View view) {
        Uri uri = Uri.parse("market://details?id=com.samplestudio.abc_orchestra&hl=en");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        openStorePage(view, goToMarket);
    }

    /**
     * If no installed app handles market: links, the tap does nothing.
     */
    private static void openStorePage(View view, Intent goToMarket) {
        try {
            // ActivityNotFoundException is thrown here when no installed app resolves the intent,
            // and it is caught below.
            view.getContext().startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Finishing removes this activity from the back stack, so the user lands on the screen that
     * started it.
     */
    public void Game3exit(View v) {
        finish();

    }

}
