/*
 * Tests YoutubeScreen against served config values. Each test picks the server's answer with
 * RemoteConfigFiles and opens the screen through open(), which runs setup and idles the main
 * looper so the fetch result and image downloads land. It then checks the card list, the
 * visibility of imageViewGif, the intents the screen starts and the events in the analytics log.
 * setUp makes AsyncTask work run inline and clears AppActivity.activity, so each test starts with
 * no game running.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlatra.wedding.makeup.fashion.stylist.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class YoutubeScreenTest {

    /**
     * Relative paths resolve against the working directory: IMAGE is an existing drawable whose
     * fetch succeeds only when the run starts where src/main/res lies, and MISSING_IMAGE names no
     * file, so its fetch fails.
     */
    private static final String IMAGE = new File("src/main/res/drawable/splashicon.png").toURI().toString();
    private static final String MISSING_IMAGE = new File("no-such-image.png").toURI().toString();

    @Before
    public void setUp() {
        // Image downloads run at once instead of on a pool thread, so one idle delivers them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // With no game activity, close starts AppActivity; closeReturnsToTheGameOnce sets this
        // field to test the other branch.
        AppActivity.activity = null;
    }

    @Test
    public void cardsShowWithOverlaysAndOpenTheirLinks() throws Exception {
        RemoteConfigFiles.serve("PromotionPageConfig", "{\"Info\":[" + card(IMAGE, "one") + "," + card(IMAGE, "two") + "]}");

        YoutubeScreen screen = open(null);

        ViewGroup cards = screen.findViewById(R.id.containermain);
        assertEquals(2, cards.getChildCount());
        for (int i = 0; i < 2; i++) {
            ViewGroup card = (ViewGroup) cards.getChildAt(i);
            assertEquals(i == 0 ? "one" : "two", ((TextView) card.findViewById(R.id.textTitle)).getText().toString());
            assertEquals(5, card.getChildCount()); // image, title, then overlay, play and download icons
        }
        // GONE after any fetch that succeeds, even one with bad JSON; the next test shows it stays
        // visible when the fetch fails.
        assertEquals(View.GONE, screen.findViewById(R.id.imageViewGif).getVisibility());

        ViewGroup first = (ViewGroup) cards.getChildAt(0);
        // The card image opens youtube_link and child 4, the download icon, opens click_link; each
        // start is taken from the screen's queue in order.
        first.findViewById(R.id.imageView).performClick();
        assertEquals("https://youtu.be/one", shadowOf(screen).getNextStartedActivity().getDataString());
        first.getChildAt(4).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=one", shadowOf(screen).getNextStartedActivity().getDataString());
        // Opening the screen logs the first event, then each click adds one.
        assertEquals(Arrays.asList("Click_WatchVideoes", "Click_Youtube", "Click_Playstore"), AppActivity.mFirebaseAnalytics.getLoggedEvents());
    }

    @Test
    public void brokenEntriesImagesValuesAndFetchesAddNoCards() throws Exception {
        // An entry lacking a key ends the page there; a card whose image can't be fetched has no icons.
        RemoteConfigFiles.serve("PromotionPageConfig", "{\"Info\":[" + card(MISSING_IMAGE, "one") + ",{\"title\":\"no image\"}," + card(IMAGE, "three") + "]}");
        YoutubeScreen screen = open(null);
        ViewGroup cards = screen.findViewById(R.id.containermain);
        // Entry one keeps its card without icons because its image is missing, so 2 children;
        // entry two lacks its keys and ends the page, so entry three never shows: 1 card.
        assertEquals(1, cards.getChildCount());
        assertEquals(2, ((ViewGroup) cards.getChildAt(0)).getChildCount());

        // Text that isn't JSON is still a fetch that succeeded: no cards, and imageViewGif is
        // hidden.
        RemoteConfigFiles.serve("PromotionPageConfig", "not json");
        screen = open(null);
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.containermain)).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.imageViewGif).getVisibility());

        RemoteConfigFiles.unreachable();
        screen = open(null);
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.containermain)).getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageViewGif).getVisibility());
    }

    @Test
    public void socialLinksOpenAndDefaultsGiveAnEmptyPage() throws Exception {
        // PromotionPageConfig isn't served, so the screen falls back to its default, which gives
        // no cards and no error under the MainActivity tag.
        RemoteConfigFiles.serve("another_key", "value");
        YoutubeScreen screen = open(null);

        screen.findViewById(R.id.whatsappicon).performClick();
        assertEquals("https://whatsapp.com/channel/examplechannel", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.instaicon).performClick();
        assertEquals("https://instagram.com/examplestudio", shadowOf(screen).getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("Click_WatchVideoes", "Click_WhatsApp", "Click_Instagram"), AppActivity.mFirebaseAnalytics.getLoggedEvents());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.containermain)).getChildCount());
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().noneMatch(log -> log.type == Log.ERROR));

        // Events add up across both screens in this test: three came from the first, so index 3 is
        // the first event of the screen opened with number 3.
        open(new Intent(RuntimeEnvironment.getApplication(), YoutubeScreen.class).putExtra("number", 3));
        assertEquals("ShortcutPremium", AppActivity.mFirebaseAnalytics.getLoggedEvents().get(3));
    }

    @Test
    public void closeReturnsToTheGameOnce() throws Exception {
        RemoteConfigFiles.unreachable();
        YoutubeScreen screen = open(null);
        View close = screen.findViewById(R.id.closeButton);

        // The second click must do nothing: the first hides the button, finishes the screen and
        // starts the game once.
        close.performClick();
        close.performClick();

        assertEquals(View.GONE, close.getVisibility());
        assertTrue(screen.isFinishing());
        assertEquals(AppActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // With the game running, close only finishes.
        AppActivity.activity = Robolectric.buildActivity(AppActivity.class).get();
        screen = open(null);
        screen.findViewById(R.id.closeButton).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * For name "one" the entry has title one, a youtube_link ending in /one and a click_link
     * ending in id=one, which the click assertions match.
     */
    private static String card(String image, String name) {
        return String.format("{\"image\":\"%s\",\"title\":\"%s\",\"youtube_link\":\"https://youtu.be/%s\","
                + "\"click_link\":\"https://play.google.com/store/apps/details?id=%s\"}", image, name, name, name);
    }

    /**
     * A null intent gives Robolectric's default launch intent; the idle after setup delivers the
     * fetch result and the inline image downloads.
     */
    private static YoutubeScreen open(Intent intent) {
        YoutubeScreen screen = Robolectric.buildActivity(YoutubeScreen.class, intent).setup().get();
        RemoteConfigFiles.idle();
        return screen;
    }
}
