/*
 * Keeps process-wide app state. onCreate publishes the application context and this instance
 * through static fields. Each ad network then has a load and show pair working on one interstitial
 * field, so a show call acts on whatever ad its load call last created.
 */
package com.CalveZo.constants;

import android.app.Application;
import android.content.Context;

import com.CalveZo.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

public class MyApp extends Application {
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public InterstitialAd fInterstitialAd;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored statically so loadFacebookAd and other classes can reach a context without
        // holding an activity.
        context = getApplicationContext();
        Constants.myApp = this;

    }


    public void loadGoogleAd(){
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Create the interstitial.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Does nothing while the ad is still loading. loadGoogleAd must have run first, because this
     * reads the field it sets.
     */
    public void showGoogleAd(){
        // Show the interstitial once it has loaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void loadFacebookAd() {
        // Instantiate an InterstitialAd object.
        fInterstitialAd = new InterstitialAd(context, getString(R.string.interstitial_full_screen_facebook));

        // Load a new interstitial.
        fInterstitialAd.loadAd();
    }

    public void showFacebookAd() {
        if (fInterstitialAd.isAdLoaded()) {
            fInterstitialAd.show();
        }
    }
}
