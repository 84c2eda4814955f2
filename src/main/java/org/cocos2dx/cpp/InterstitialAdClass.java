/*
 * Loads an interstitial into one static slot shared by every caller, and shows it later.
 * loadInterstitialAd fills the slot on success and clears it on failure, each before telling the
 * listener. showInterstitialAd uses the slot directly, so it needs a successful load first, and it
 * empties the slot when the viewer dismisses the ad.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads one interstitial and keeps it until it is shown. An interstitial shows only once, so the
 * kept ad is dropped when the viewer closes it.
 */
public class InterstitialAdClass {

    /**
     * Shared by all callers, so a second load before a show replaces the earlier ad.
     */
    private static InterstitialAd mInterstitialAd;

    public interface InterstitialAdListener {
        void onAdLoaded();

        void onAdFailedToLoad(String error);
    }

    public interface InterstitalShowListener {
        void onAdDismissed();
    }

    public static void loadInterstitialAd(String adUnitId, Activity activity, InterstitialAdListener listener) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
                listener.onAdFailedToLoad(loadAdError.getMessage());
            }
        });
    }

    public static void showInterstitialAd(Activity activity, InterstitalShowListener listener) {
        // The callback is set before show so the dismissal is caught. The slot is cleared before
        // the listener is told, so the listener can start a new load at once.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                mInterstitialAd = null;
                listener.onAdDismissed();
            }
        });
        mInterstitialAd.show(activity);
    }
}
