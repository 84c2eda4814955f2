package org.cocos2dx.cpp;

import android.util.Log;

/**
 * Counts paid ad impressions in Firebase: one analytics event each, through the analytics that
 * AppActivity sets up when the game starts.
 */
public class GetUserData {

    private static final String TAG = "GetUserData";

    public static void firebasecount() {
        if (AppActivity.mFirebaseAnalytics == null) {
            Log.e(TAG, "Analytics not set up: the game has not started.");
            return;
        }
        AppActivity.firebaseEventForUninstall("paid_ad_impression");
    }
}
