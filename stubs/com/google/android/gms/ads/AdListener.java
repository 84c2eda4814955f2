// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): no ad network;
// the callbacks of a banner or native load.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
