/*
 * Robolectric tests of the ad screens, the rectangle banner and the placement config. Each test
 * starts as if the game were running, with analytics set up and known placement IDs. It then
 * drives a screen or a config fetch and calls RemoteConfigFiles.idle before checking views,
 * toasts, logs and logged events. The banner test also advances the main looper's clock to check
 * the carousel's timer.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.fenlatra.wedding.makeup.fashion.stylist.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Before
    public void startGame() {
        // The game is running, as when it opens these screens.
        AppActivity.mFirebaseAnalytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // These fields are static, so setting them before every test undoes changes made by an
        // earlier test, such as the empty interstitial ID.
        NewAdxPlacementConfig.introScreenNative = "native-unit";
        NewAdxPlacementConfig.interstitialAfterIntroScreenId = "interstitial-unit";
    }

    @Test
    public void introScreenShowsNativeAdAndCountsItsPaidEvent() {
        NewIntroScreen screen = Robolectric.buildActivity(NewIntroScreen.class).setup().get();
        RemoteConfigFiles.idle();

        TemplateView template = screen.findViewById(R.id.newintroscreenad);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Ad native-unit", ((TextView) template.getChildAt(0)).getText().toString());
        // The list holds exactly one paid_ad_impression, the event name that
        // GetUserData.firebasecount logs, so the native ad was counted once.
        assertEquals(Collections.singletonList("paid_ad_impression"), AppActivity.mFirebaseAnalytics.getLoggedEvents());
    }

    @Test
    public void introNextShowsInterstitialBehindLoadingThenToastsDone() {
        NewIntroScreen screen = Robolectric.buildActivity(NewIntroScreen.class).setup().get();
        View loading = screen.findViewById(R.id.loadinglayout);

        screen.findViewById(R.id.introscreennextbutton).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.introscreennextbutton).getVisibility());
        // The checks above run before idling, while the load is pending; after idling, the loading
        // layer is gone and the button shows again.
        RemoteConfigFiles.idle();

        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.introscreennextbutton).getVisibility());
        assertEquals("Doneeeee", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void introNextWithoutInterstitialIdToastsFailed() {
        // An empty ID ends in the failure toast, and the loading layer and button are restored as
        // on success.
        NewAdxPlacementConfig.interstitialAfterIntroScreenId = "";
        NewIntroScreen screen = Robolectric.buildActivity(NewIntroScreen.class).setup().get();

        screen.findViewById(R.id.introscreennextbutton).performClick();
        RemoteConfigFiles.idle();

        assertEquals(View.GONE, screen.findViewById(R.id.loadinglayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.introscreennextbutton).getVisibility());
        assertEquals("Faileddddddd", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adZoneScreenPlaysLoadingGifAndShowsInterstitial() throws Exception {
        NewFenroNorScreen screen = Robolectric.buildActivity(NewFenroNorScreen.class).setup().get();
        ImageView gif = screen.findViewById(R.id.adxloadinggif);
        // Glide decodes on its own threads and hands the drawable to the main thread.
        for (int i = 0; i < 100 && !(gif.getDrawable() instanceof GifDrawable); i++) {
            // Up to 100 rounds of 50 ms, about five seconds, before the assertion below is
            // reached.
            Thread.sleep(50);
            RemoteConfigFiles.idle();
        }

        assertTrue(gif.getDrawable() instanceof GifDrawable);
        // The interstitial's display is seen through a log entry with the tag InterstitialAd and
        // the message shown.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.equals("shown")));
    }

    @Test
    public void rectangleBannerShowsHidesAndRotatesItsThreeUnits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        NewRectangleBanner.initialize(activity);
        RemoteConfigFiles.idle();
        // initialize added the banner's container as the last child of the content view.
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        NewRectangleBanner.show(activity);
        RemoteConfigFiles.idle();

        assertEquals(View.VISIBLE, container.getVisibility());
        ViewPager2 pager = container.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getItemCount());
        // The first page has been bound, so its container holds a view.
        assertTrue(((ViewGroup) pager.getChildAt(0)).getChildCount() > 0);
        assertEquals(0, pager.getCurrentItem());
        AdView banner = findAdView(pager);
        assertEquals("Ad ca-app-pub-0000000000000000/0000000001", ((TextView) banner.getChildAt(0)).getText().toString());

        NewRectangleBanner.hide(activity);
        RemoteConfigFiles.idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertEquals(1, pager.getCurrentItem());

        // Paused, the carousel stays; resumed, it moves on by itself and wraps round after the last.
        NewRectangleBanner.onPause();
        // Three full intervals pass while paused and the page stays at 1, so pausing removed the
        // pending step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CarouselAds.AUTO_SCROLL_INTERVAL_MS * 3));
        assertEquals(1, pager.getCurrentItem());
        NewRectangleBanner.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CarouselAds.AUTO_SCROLL_INTERVAL_MS));
        // Each interval after resume turns one page: 1 to 2, then 2 wraps to (2 + 1) % 3 = 0.
        assertEquals(2, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CarouselAds.AUTO_SCROLL_INTERVAL_MS));
        assertEquals(0, pager.getCurrentItem());
        // Stops the timer so its posts do not keep running into the recreated-activity check.
        NewRectangleBanner.onPause();

        // A recreated activity gets a banner of its own, not the old activity's views.
        Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
        NewRectangleBanner.initialize(recreated);
        NewRectangleBanner.show(recreated);
        RemoteConfigFiles.idle();
        // The AdView's context is the new activity, so initialize built new views rather than
        // reusing those of the first activity.
        assertEquals(recreated, findAdView(recreated.findViewById(android.R.id.content)).getContext());
        NewRectangleBanner.onPause();
    }

    /**
     * Depth-first search that returns the first AdView found, or null when the tree has none.
     */
    private static AdView findAdView(View view) {
        if (view instanceof AdView) {
            return (AdView) view;
        }
        // The loop condition also checks the type, so a leaf that is not an AdView runs no
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdView found = findAdView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void placementConfigFillsFieldsFromJson() throws Exception {
        // showageselectionscreen is given as a string, and the assertion below shows it is still
        // read as true; showappopen is absent and stays false.
        RemoteConfigFiles.serve("com_fenlatra_wedding_makeup_fashion_stylist_adxplacement",
                "{\"showintroscreen\":true,\"introscreennative\":\"n1\",\"interstitalafterintroscreenid\":\"i1\",\"showageselectionscreen\":\"true\"}");

        NewAdxPlacementConfig.fetchConfig();
        RemoteConfigFiles.idle();

        assertTrue(NewAdxPlacementConfig.showIntroScreen);
        assertEquals("n1", NewAdxPlacementConfig.introScreenNative);
        assertEquals("i1", NewAdxPlacementConfig.interstitialAfterIntroScreenId);
        assertTrue(NewAdxPlacementConfig.showAgeSelectionScreen);
        assertFalse(NewAdxPlacementConfig.showAppOpen);
    }

    @Test
    public void placementConfigKeepsFieldsWhenValueIsNotJsonOrFetchFails() throws Exception {
        RemoteConfigFiles.serve("com_fenlatra_wedding_makeup_fashion_stylist_adxplacement", "not json");
        NewAdxPlacementConfig.fetchConfig();
        RemoteConfigFiles.idle();
        // native-unit is the value set before each test, so a value that is not JSON leaves the
        // field as it was.
        assertEquals("native-unit", NewAdxPlacementConfig.introScreenNative);

        // A failed fetch also leaves the field as it was.
        RemoteConfigFiles.unreachable();
        NewAdxPlacementConfig.fetchConfig();
        RemoteConfigFiles.idle();
        assertEquals("native-unit", NewAdxPlacementConfig.introScreenNative);
    }
}
