package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.fenlatra.wedding.makeup.fashion.stylist.R;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

/**
 * A static, process-wide banner holder. It keeps a reference to the last activity passed to
 * initialize, and all of its views belong to that activity.
 */
public class NewRectangleBanner {

    private static final String TAG = "NewRectangleBanner";
    private static Activity activity;
    private static View bannerView;

    private static FrameLayout customContainer;
    private static ViewPager2 viewPager2;
    private static CircleIndicator3 indicator;
    private static CarouselAds carouselAds;

    private static boolean isloaded = false;

    /**
     * Each call adds a new full-width container to the activity's content root. The banner is
     * built once per activity, so later calls with the same one add containers that stay empty
     * until show is called.
     */
    public static void initialize(Activity activity) {
        if (NewRectangleBanner.activity != activity) {
            isloaded = false;
        }
        NewRectangleBanner.activity = activity;
        activity.runOnUiThread(() -> {
            // Create and add custom container
            customContainer = new FrameLayout(NewRectangleBanner.activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.bottomMargin = 0;
            customContainer.setLayoutParams(params);

            // Add container to root layout
            FrameLayout rootLayout = NewRectangleBanner.activity.findViewById(android.R.id.content);
            if (rootLayout != null) {
                rootLayout.addView(customContainer);
                load();
                Log.d(TAG, "Custom container added to root layout.");
            } else {
                Log.e(TAG, "Root layout not found.");
            }
        });
    }

    /**
     * isloaded is set before posting to the UI thread, so a second call made before the first
     * runnable runs does not inflate twice. initialize resets it for a new activity, so the banner
     * is rebuilt with that activity's views.
     */
    public static void load() {
        if (activity != null && !isloaded) {
            isloaded = true;
            activity.runOnUiThread(() -> {
                bannerView = NewRectangleBanner.activity.getLayoutInflater().inflate(R.layout.rectanglenewbanner, null);
                viewPager2 = bannerView.findViewById(R.id.viewPager);
                indicator = bannerView.findViewById(R.id.indicator);
                initiateCarousel();
                Log.d(TAG, "Banner ad loaded.");
            });
        } else {
            Log.e(TAG, "Activity is null. Call initialize() first.");
        }
    }

    /**
     * bannerView is assigned inside a posted runnable, so calling show right after initialize can
     * still find it null and return without showing anything.
     */
    public static void show(Activity activity) {
        if ( activity == null || customContainer == null) {
            Log.e(TAG, "Cannot show banner. Activity or customContainer is null.");
            return;
        }

        if (bannerView == null) {
            Log.e(TAG, "Banner view is null. Call load() before show().");
            return;
        }

        // A view can have only one parent, so it is detached from its previous container before it
        // is added here.
        activity.runOnUiThread(() -> {
            // Remove from parent if attached
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }

            // Clear container and add ad view
            customContainer.removeAllViews();
            customContainer.addView(bannerView);
            customContainer.setVisibility(View.VISIBLE);

            Log.d(TAG, "Banner ad displayed.");
        });
    }

    public static void hide(Activity activity) {
        if (activity == null || customContainer == null) {
            Log.e(TAG, "Cannot hide banner. Activity or customContainer is null.");
            return;
        }

        activity.runOnUiThread(() -> {
            // Moving to the next item before hiding means the next show starts on a different ad.
            carouselAds.nextItem();
            customContainer.removeAllViews();
            customContainer.setVisibility(View.GONE); // Clean up
            Log.d(TAG, "Banner ad hidden.");
        });
    }

    /**
     * Rotates three ad units as medium rectangles (300x250) in the pager. The indicator is bound
     * only after the carousel has set up the pager.
     */
    private static void initiateCarousel() {
        ArrayList<String> adIds = new ArrayList<>();
        adIds.add("ca-app-pub-0000000000000000/0000000001");
        adIds.add("ca-app-pub-0000000000000000/0000000002");
        adIds.add("ca-app-pub-0000000000000000/0000000003");

        carouselAds = new CarouselAds(PlatformMode.ADMOB, viewPager2, activity);
        carouselAds.setAdUnitIDs(adIds);
        carouselAds.setAdSize(AdSize.MEDIUM_RECTANGLE);
        carouselAds.initialize();

        indicator.setViewPager(viewPager2);
    }

    /**
     * Does nothing until load has created the carousel, so it is harmless to call before
     * initialize.
     */
    public static void onPause() {
        if (carouselAds != null) {
            carouselAds.pauseAutoScroll();
        }
    }

    public static void onResume() {
        if (carouselAds != null) {
            carouselAds.resumeAutoScroll();
        }
    }

}
