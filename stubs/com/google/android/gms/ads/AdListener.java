// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): no ad network;
// the failure callback of a native ad load.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
