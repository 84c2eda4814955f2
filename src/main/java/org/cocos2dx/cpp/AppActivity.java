package org.cocos2dx.cpp;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's activity and the app's start. It fetches the ad placement config, adds the rectangle
 * banner's container and asks for the permissions that the lock-screen receivers need.
 */
public class AppActivity extends Cocos2dxActivity {

    // Null while no AppActivity exists, so other screens can tell whether the game is running.
    public static AppActivity activity;
    public static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        NewAdxPlacementConfig.fetchConfig();
        NewRectangleBanner.initialize(this);

        // The receivers post notifications and listen to the phone state.
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        requestPermissions(permissions.toArray(new String[0]), 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NewRectangleBanner.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NewRectangleBanner.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    /** Logs the event with one parameter of the same name. */
    public static void firebaseEventForUninstall(String event) {
        Bundle bundle = new Bundle();
        bundle.putString(event, event);
        mFirebaseAnalytics.logEvent(event, bundle);
    }
}
