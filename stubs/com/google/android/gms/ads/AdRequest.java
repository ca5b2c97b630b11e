// Stand-in for the ad SDK's AdRequest: not the real SDK, it fetches and shows no ads. Only the
// members that the activities call are here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
