/* Stand-in for the Google Mobile Ads SDK's AdListener: no ad network is reached here. */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
