// Stand-in for the ad SDK's InterstitialAd: not the real SDK, it fetches and shows no ads, so it
// never has an ad loaded.
package com.google.android.gms.ads;

public class InterstitialAd {

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
