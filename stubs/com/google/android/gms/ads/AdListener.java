// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the callbacks that the
// project's Banner and Interstitial override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}

    public void onAdClosed() {}
}
