/*
 * Stand-in for the Facebook Audience Network SDK's InterstitialAd: no ad network is reached here,
 * so an ad never loads, and show() shows nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void loadAd() {
        // No network: the ad stays unloaded.
    }

    /**
     * Always false here, whereas the SDK returns true once an ad has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        // Only a loaded ad shows.
        return false;
    }
}
