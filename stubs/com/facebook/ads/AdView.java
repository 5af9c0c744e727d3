/*
 * Stand-in for the Facebook Audience Network SDK's banner AdView: no ad network is reached here,
 * so no ad loads and the banner stays gone, taking no room.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    /**
     * Ignores placementId and adSize, which the SDK's AdView uses for its ad request.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
        // No network: nothing loads, so the banner stays gone.
    }
}
