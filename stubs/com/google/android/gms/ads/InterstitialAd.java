// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): an interstitial that never
// loads, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        // No ad is served.
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
