/*
 * Shows one banner ad by trying a list of ad units in turn. Callers add units, and optionally test
 * devices and a size, then call load. A handler message starts each try, the shared AdListener
 * sends the next message on failure, and on success the loaded AdView replaces the layout's
 * children. When every unit has failed, nothing is shown.
 */
package com.meltavia.ads.mediation.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Banner extends RelativeLayout {
    Context context;
    ArrayList<String> adunits;
    ArrayList<String> testDevices;
    AdView adView;
    AdListener adListener;
    AdSize size = null;

    public Banner(Context context) {
        super(context);
        this.context = context;
        adunits = new ArrayList<>();
        testDevices = new ArrayList<>();
    }

    public void addAdUnit(String id)
    {
        adunits.add(id);
    }

    public void addTestDevice(String id)
    {
        testDevices.add(id);
    }

    public void setAdSize(AdSize size)
    {
        this.size = size;
    }

    public void load()
    {
        removeAllViews();
        // A copy, so each load starts again from the first unit and the added list is never used
        // up.
        final ArrayList<String> adunitsTemp = (ArrayList<String>)adunits.clone();
        // Each message tries the next remaining ad unit
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (adunitsTemp.size() != 0)
                {
                    adView = new AdView(context);
                    adView.setAdUnitId(adunitsTemp.get(0));
                    adunitsTemp.remove(0);
                    if (size != null)
                        adView.setAdSize(size);
                    else
                        adView.setAdSize(AdSize.SMART_BANNER);
                    // adListener is assigned below before the first message is sent, and messages
                    // are handled later on the looper, so it is set by the time this line runs.
                    adView.setAdListener(adListener);
                    adView.loadAd(buildRequest());
                }
            }
        };

        adListener = new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeAllViews();
                addView(adView);

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        };

        handler.sendEmptyMessage(0);
    }

    private AdRequest buildRequest()
    {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Test devices go into the request in reverse order of addition.
        for (int i = testDevices.size()-1; i >= 0; i--)
            requestBuilder.addTestDevice(testDevices.get(i));
        return requestBuilder.build();
    }
}
