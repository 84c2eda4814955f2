// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): no ad network;
// the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /** The stand-in fails a load only when it has no ad unit id. */
    public LoadAdError(String adUnitId) {
        super("No ad unit id: \"" + adUnitId + "\"");
    }
}
