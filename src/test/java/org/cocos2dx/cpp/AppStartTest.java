/*
 * Robolectric tests of the app's start: AppActivity's onCreate, the one-argument inflate of every
 * view binding, and the caller-card fragment. The first test serves a placement value, builds the
 * activity, and checks the fetched config, the added banner container and the requested
 * permissions.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.fenlatra.wedding.makeup.fashion.stylist.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appActivityFetchesConfigAddsBannerContainerAndAsksPermissions() throws Exception {
        RemoteConfigFiles.serve("com_fenlatra_wedding_makeup_fashion_stylist_adxplacement", "{\"introscreennative\":\"native-1\"}");

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        RemoteConfigFiles.idle();

        assertSame(activity, AppActivity.activity);
        assertEquals("native-1", NewAdxPlacementConfig.introScreenNative);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount()); // the game's frame, then the banner's container
        // containsAll accepts any order. POST_NOTIFICATIONS is requested only on API 33 and up, so
        // this holds only when the runner's SDK level is at least 33.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE)));
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (Class<?> binding : Arrays.asList(ItemCountryBinding.class, ItemLanguageBinding.class, LanguageBinding.class,
                NativetimeBinding.class, NewgameadzonescreenBinding.class, NewintroscreenBinding.class,
                NotificationFullscreenBinding.class, RectangleAdItemBinding.class, RectanglenewbannerBinding.class,
                SplashscreenBinding.class, WorldDayLayoutBinding.class, YoutubeScreenBinding.class, YoutubeadBinding.class,
                FragmentCallerCardMainViewBinding.class)) {
            // Each binding is reached by reflection through its static inflate(LayoutInflater); a
            // missing method or a layout that fails to inflate ends the test with an exception.
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The class name is the failure message, so a null root names its binding.
            assertNotNull(binding.getSimpleName(), bound.getRoot());
        }
    }

    @Test
    public void callerCardFragmentShowsItsView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CallerCardMainViewFragment fragment = new CallerCardMainViewFragment();

        // commitNow runs the transaction at once, so the fragment's view exists when it is
        // checked.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The view is a FrameLayout, the root type that the caller-card binding casts to.
        assertTrue(fragment.getView() instanceof FrameLayout);
        assertTrue(fragment.getView().isAttachedToWindow());
    }
}
