/*
 * Callback base class; override onAdClosed to react to closed interstitials.
 */
package com.meltavia.ads.mediation.admob;

public class Listener {
    public void onAdClosed() {}
}
