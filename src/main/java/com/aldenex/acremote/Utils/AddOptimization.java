package com.aldenex.acremote.Utils;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial ads. The constructor keeps the context that the next loadADAudience uses.
 */
public class AddOptimization {
    private static Context context;
    static InterstitialAd interstitialAd;

    public AddOptimization(Context context) {
        AddOptimization.context = context;
    }

    /**
     * Loads an Audience Network interstitial and shows it as soon as it has loaded. A failed load
     * shows nothing.
     */
    public static void loadADAudience() {
        interstitialAd = new InterstitialAd(context, CommonUtilities.BG_INTERSTITIAL);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }
}
