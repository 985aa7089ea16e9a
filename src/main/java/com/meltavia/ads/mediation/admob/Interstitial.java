/*
 * Loads a full-screen ad by trying a list of ad units in turn, keeping the last tried
 * InterstitialAd for isLoaded and show. preload copies the unit list and sends one handler message
 * per try. A failed load sends the next message, and when all units fail, isLoaded stays false.
 * Closing a shown ad is forwarded to the Listener set with setAdListener.
 */
package com.meltavia.ads.mediation.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Interstitial {
    Context context;
    ArrayList<String> adunits;
    ArrayList<String> testDevices;
    InterstitialAd interstitialAd;
    AdListener adListener;
    Listener listener;

    public Interstitial(Context context) {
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

    private AdRequest buildRequest()
    {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        for (int i = testDevices.size()-1; i >= 0; i--)
            requestBuilder.addTestDevice(testDevices.get(i));
        return requestBuilder.build();
    }

    public void setAdListener(Listener listener)
    {
        this.listener = listener;
    }

    public void preload()
    {
        // A copy that the tries use up, so each preload restarts at the first unit.
        final ArrayList<String> adunitsTemp = (ArrayList<String>)adunits.clone();
        // Each message tries the next remaining ad unit
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (adunitsTemp.size() != 0)
                {
                    // Each try creates a new InterstitialAd that replaces the previous one, so
                    // isLoaded reflects only the latest try.
                    interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(adunitsTemp.get(0));
                    adunitsTemp.remove(0);
                    interstitialAd.setAdListener(adListener);
                    interstitialAd.loadAd(buildRequest());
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
            public void onAdClosed() {
                if (listener != null)
                    listener.onAdClosed();
            }
        };

        handler.sendEmptyMessage(0);
    }

    public boolean isLoaded()
    {
        // False before the first try, while a load is in progress, and after every unit has
        // failed.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void show()
    {
        // Does nothing when no ad is loaded, so callers may call it without checking isLoaded.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
