package com.example.ninesol1.sevenwonders.ads;

//Needed for listen when ad closed
public interface InterstitialAdListener {
    /**
     * Called when an interstitial ad is closed so the caller can continue.
     */
    void adClosed();
}
