// Stand-in for the Google Mobile Ads SDK, which no registry here serves. It works offline: a unit
// with an empty id fails to load, any other loads and shows as a solid placeholder naming it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
    String adUnitId;
    AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is ignored, unlike the SDK.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This loads synchronously, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
        if (adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        setBackgroundColor(Color.rgb(255, 235, 59));
        setTextColor(Color.BLACK);
        setText("Ad " + adUnitId);
        adListener.onAdLoaded();
    }
}
