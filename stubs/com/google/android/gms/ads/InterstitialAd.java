// Stand-in for the Google Mobile Ads SDK, which no registry here serves. It works offline: a unit
// with an empty id fails to load, any other loads; show() opens the ad, which closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    String adUnitId;
    AdListener adListener;
    boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Results arrive at once, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
        loaded = !adUnitId.isEmpty();
        if (loaded)
            adListener.onAdLoaded();
        else
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This closes at once, unlike the SDK.
     */
    public void show() {
        loaded = false;
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
