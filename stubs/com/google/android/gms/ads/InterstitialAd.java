/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd: no ad network is reached here, so an ad
 * never loads, and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        // No ad ever loads or closes, so the listener is never called.
    }

    public void loadAd(AdRequest request) {
        // No network: the ad stays unloaded.
    }

    /**
     * Always false here, whereas the SDK returns true after an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // Only a loaded ad shows.
    }
}
