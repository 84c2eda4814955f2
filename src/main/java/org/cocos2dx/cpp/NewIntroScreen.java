/*
 * Presents an intro screen that loads a native ad into a template view when it is created, and
 * that loads and shows an interstitial when the next button is tapped. Both unit ids come from
 * NewAdxPlacementConfig at the moment they are used. While the interstitial is pending, the button
 * is hidden and a loading layout is shown; the dismissal and failure callbacks both reverse that
 * and show a short toast. Each paid event reported for the native ad calls
 * GetUserData.firebasecount.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenlatra.wedding.makeup.fashion.stylist.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public class NewIntroScreen extends Activity {

    Context context;
    Activity introscreen;
    ImageView adxloadinggif;
    RelativeLayout loadinglayout;
    Button nextbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.newintroscreen);
        context = this;
        introscreen = this;

        adxloadinggif = findViewById(R.id.adxloadinggif);
        loadinglayout = findViewById(R.id.loadinglayout);
        nextbutton = findViewById(R.id.introscreennextbutton);

        // The native id is read only once here, so if the remote config has not been parsed yet
        // this load uses the empty default.
        loadandshownative(NewAdxPlacementConfig.introScreenNative);

        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hiding the button stops repeated taps from starting more interstitial loads
                // while one is pending. It comes back on dismissal and on failure.
                nextbutton.setVisibility(View.INVISIBLE);
                loadinglayout.setVisibility(View.VISIBLE);

                // The interstitial id is read on each tap, so a config that arrives after creation
                // is picked up on the next tap.
                InterstitialAdClass.loadInterstitialAd(NewAdxPlacementConfig.interstitialAfterIntroScreenId, introscreen, new InterstitialAdClass.InterstitialAdListener() {
                    @Override
                    public void onAdLoaded() {
                        InterstitialAdClass.showInterstitialAd(introscreen, new InterstitialAdClass.InterstitalShowListener() {
                            @Override
                            public void onAdDismissed() {
                                loadinglayout.setVisibility(View.GONE);
                                nextbutton.setVisibility(View.VISIBLE);
                                Toast.makeText(context, "Doneeeee", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(String error) {
                        loadinglayout.setVisibility(View.GONE);
                        nextbutton.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "Faileddddddd", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Builds a new AdLoader on each call. A loaded ad goes to shownative, while a load failure is
     * ignored, so the template view keeps whatever visibility the layout gives it.
     */
    public void loadandshownative(String adid) {
        AdLoader adLoader = new AdLoader.Builder(context, adid)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        shownative(nativeAd);

                        // The listener is attached only after the ad has been bound to the
                        // template, and it counts paid events for this one native ad.
                        nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                GetUserData.firebasecount();
                            }
                        });
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Makes the newintroscreenad template visible, gives it a white main background from the app's
     * color resources, and binds the ad. A later ad replaces whatever the template was showing.
     */
    private void shownative(NativeAd nativeAd) {
        TemplateView templateView = findViewById(R.id.newintroscreenad);
        templateView.setVisibility(View.VISIBLE);
        NativeTemplateStyle styles = new
                NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(getResources().getColor(R.color.white))).build();
        if (templateView != null) {
            templateView.setStyles(styles);
            templateView.setNativeAd(nativeAd);
        }
    }
}
