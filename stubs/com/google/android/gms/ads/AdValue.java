// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): no ad network;
// the value of a paid event, which a placeholder ad doesn't earn.
package com.google.android.gms.ads;

public final class AdValue {
}
