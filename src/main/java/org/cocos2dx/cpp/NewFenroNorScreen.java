/*
 * Shows a looping loading animation and, as soon as the activity is created, loads the
 * interstitial whose unit id is in NewAdxPlacementConfig.interstitialAfterIntroScreenId, showing
 * it the moment it loads.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.fenlatra.wedding.makeup.fashion.stylist.R;

public class NewFenroNorScreen extends Activity {

    Context context;
    Activity activity;
    ImageView adxloadinggif;
    RelativeLayout loadinglayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.newgameadzonescreen);
        context = this;
        activity = this;

        loadinglayout = findViewById(R.id.loadinglayout);
        adxloadinggif = findViewById(R.id.adxloadinggif);
        Glide.with(this)
                .asGif()
                .load(R.drawable.adxloadinggif)
                .into(adxloadinggif);

        // The id is read when the activity is created, so an empty string is passed if the remote
        // config has not been parsed by then.
        InterstitialAdClass.loadInterstitialAd(NewAdxPlacementConfig.interstitialAfterIntroScreenId, this, new InterstitialAdClass.InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                // The dismissal and load-failure callbacks are both empty, so after either outcome
                // the activity stays on this screen with the animation running.
                InterstitialAdClass.showInterstitialAd(activity, new InterstitialAdClass.InterstitalShowListener() {
                    @Override
                    public void onAdDismissed() {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(String error) {
            }
        });
    }


}
