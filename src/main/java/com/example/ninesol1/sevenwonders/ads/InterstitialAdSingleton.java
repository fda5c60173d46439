/*
 * Shares one lazily created interstitial through getInstance. Each showInterstitial call shows the
 * ad if it has loaded and otherwise starts a load, so an ad can only appear on a later call.
 */
package com.example.ninesol1.sevenwonders.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One interstitial ad for the whole app, shown when loaded and requested otherwise.
 */
public class InterstitialAdSingleton {

    private static InterstitialAdSingleton instance;

    private InterstitialAd interstitialAd;

    private InterstitialAdSingleton(Context context) {
        // The application context keeps the static instance from holding on to an activity.
        interstitialAd = new InterstitialAd(context.getApplicationContext());
    }

    public static InterstitialAdSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdSingleton(context);
        }
        return instance;
    }

    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
