// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): no ad network;
// a placeholder native ad that reports one paid event per recorded impression.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {

    private final String headline;
    private OnPaidEventListener onPaidEventListener;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /** Called by the view that displays the ad, once it is shown. */
    public void recordImpression() {
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(new AdValue());
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
