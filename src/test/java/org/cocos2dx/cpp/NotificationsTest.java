/*
 * Robolectric tests of the lock-screen notifications: the quote receiver, the world-day receiver,
 * the quote loader and the two full-screen screens. Each test starts with notifications allowed
 * and the keyguard locked. It serves Remote Config values, feeds the receivers phone-state
 * broadcasts through receive, then reads posted notifications, logged events and shared
 * preferences. The period rules are exercised through the receiver's checkToShowNotification and
 * the user_prefs keys it stores.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.fenlatra.wedding.makeup.fashion.stylist.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * One entry per period, with titles and descriptions prefixed T- and D-, so a posted
     * notification shows which period it was picked for.
     */
    private static final String QUOTES = "{\"morning\":{\"title\":\"T-morning\",\"description\":\"D-morning\"},"
            + "\"afternoon\":{\"title\":\"T-afternoon\",\"description\":\"D-afternoon\"},"
            + "\"evening\":{\"title\":\"T-evening\",\"description\":\"D-evening\"},"
            + "\"night\":{\"title\":\"T-night\",\"description\":\"D-night\"}}";
    private static final long HOUR_MS = 60 * 60 * 1000L;

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Locked by default, because the quote receiver posts nothing while unlocked, as the
        // second test shows.
        lock(true);
    }

    @Test
    public void lockedPhoneGetsQuoteNotificationAndItIsRecordedForThePeriodRules() throws Exception {
        RemoteConfigFiles.serve("notification_quotes_json", QUOTES);
        AppIncomingCallReceiverCaller receiver = new AppIncomingCallReceiverCaller();
        // Uses the test's own copy of the hour boundaries, so the expected title and text match
        // the receiver's choice of period.
        String period = currentPeriod();

        receive(receiver, TelephonyManager.EXTRA_STATE_RINGING);

        Notification posted = onlyNotification("QUOTE_CHANNEL");
        assertEquals("T-" + period, posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("D-" + period, posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(NotificationActivity.class.getName(), shadowOf(posted.fullScreenIntent).getSavedIntent().getComponent().getClassName());
        // Posting the quote logged notification_send exactly once.
        assertEquals(Arrays.asList("notification_send"), FirebaseAnalytics.getInstance(app).getLoggedEvents());
        // Right after the first quote of a period, the rules refuse another.
        assertFalse(receiver.checkToShowNotification(app));

        // An hour after the first, the second of the period is posted; then the period is done.
        notifications.cancelAll();
        // Moving the first quote's time back one hour meets the gap, so the next broadcast, even
        // an idle state, posts the period's second quote.
        prefs().edit().putLong(period + "_1st_time", Calendar.getInstance().getTimeInMillis() - HOUR_MS).commit();
        receive(receiver, TelephonyManager.EXTRA_STATE_IDLE);
        onlyNotification("QUOTE_CHANNEL");
        assertTrue(prefs().getBoolean(period + "_2nd", false));
        // With the second quote recorded, this period allows no more.
        assertFalse(receiver.checkToShowNotification(app));
    }

    @Test
    public void noQuoteNotificationWhenUnlockedNotAllowedOrNoQuoteForThePeriod() throws Exception {
        RemoteConfigFiles.serve("notification_quotes_json", QUOTES);
        AppIncomingCallReceiverCaller receiver = new AppIncomingCallReceiverCaller();

        // Three broadcasts that each post nothing: while unlocked, with the permission denied, and
        // with quotes that have no entry for the period.
        lock(false);
        receive(receiver, TelephonyManager.EXTRA_STATE_RINGING);
        lock(true);
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        receive(receiver, TelephonyManager.EXTRA_STATE_RINGING);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // An empty object has no key for the current period, so getQuoteDataForCurrentPeriod
        // returns null.
        RemoteConfigFiles.serve("notification_quotes_json", "{}");
        receive(receiver, TelephonyManager.EXTRA_STATE_OFFHOOK);

        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void periodRulesAllowTwoQuotesAnHourApart() {
        AppIncomingCallReceiverCaller receiver = new AppIncomingCallReceiverCaller();
        String period = currentPeriod();
        long now = Calendar.getInstance().getTimeInMillis();

        // A last_period other than the current one starts fresh and lets a quote through.
        prefs().edit().putString("last_period", "another period").commit();
        assertTrue(receiver.checkToShowNotification(app));
        // Only half an hour after the first quote is too soon.
        prefs().edit().putString("last_period", period).putBoolean(period + "_1st", true).putLong(period + "_1st_time", now - HOUR_MS / 2).commit();
        assertFalse(receiver.checkToShowNotification(app));
        // now minus HOUR_MS is exactly one hour, which passes the gap.
        prefs().edit().putLong(period + "_1st_time", now - HOUR_MS).commit();
        assertTrue(receiver.checkToShowNotification(app));
        // With the second quote recorded, the period refuses any more.
        prefs().edit().putBoolean(period + "_2nd", true).commit();
        assertFalse(receiver.checkToShowNotification(app));
    }

    @Test
    public void quoteLoadFailsWhenFetchFailsOrQuotesAreNotJson() throws Exception {
        List<String> calls = new ArrayList<>();
        OnRemoteConfigLoaded listener = new OnRemoteConfigLoaded() {
            @Override
            public void onLoaded() {
                calls.add("loaded");
            }

            @Override
            public void onError() {
                calls.add("error");
            }
        };

        RemoteConfigFiles.unreachable();
        NotificationDataManager.loaddata(listener);
        RemoteConfigFiles.idle();
        RemoteConfigFiles.serve("notification_quotes_json", "not json");
        NotificationDataManager.loaddata(listener);
        RemoteConfigFiles.idle();

        // The failed fetch and the value that is not JSON each end in onError, and neither calls
        // onLoaded.
        assertEquals(Arrays.asList("error", "error"), calls);
    }

    @Test
    public void worldDayEntriesOfTodayComeInTurnTwoHoursApart() throws Exception {
        // Keys use dd-MM-yyyy, the date format the world-day data is keyed by, so today's entries
        // are found.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        RemoteConfigFiles.serve("world_days_json", "{\"" + today + "\":[{\"title\":\"Day one\",\"message\":\"m1\",\"description\":\"First\"},"
                + "{\"title\":\"Day two\",\"message\":\"m2\",\"description\":\"Second\"}]}");
        WorldDayReceiverCaller receiver = new WorldDayReceiverCaller();

        receive(receiver, TelephonyManager.EXTRA_STATE_RINGING);
        Notification first = onlyNotification("World_Day_Channel");
        assertEquals("Day one", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("First", first.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(WorldDayActivity.class.getName(), shadowOf(first.fullScreenIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(Arrays.asList("worldday_notification_send"), FirebaseAnalytics.getInstance(app).getLoggedEvents());

        notifications.cancelAll();
        // A second ring right away falls within two hours of the first, so nothing is posted.
        receive(receiver, TelephonyManager.EXTRA_STATE_RINGING);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // Setting the last shown time two hours back passes WorldDayUtils' check, so the next
        // entry, Second, is posted.
        lastWorldDayShownHoursAgo(2);
        receive(receiver, TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertEquals("Second", onlyNotification("World_Day_Channel").extras.getString(Notification.EXTRA_TEXT));

        notifications.cancelAll();
        lastWorldDayShownHoursAgo(2);
        // Both entries are used up, so even with the gap met, the stored position 2 has no entry
        // and nothing is posted.
        receive(receiver, TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void noWorldDayNotificationWithoutAnEntryForToday() throws Exception {
        WorldDayReceiverCaller receiver = new WorldDayReceiverCaller();
        // None of these three values has an entry under today's date.
        for (String json : Arrays.asList("", "not json", "{\"01-01-2000\":[{\"title\":\"Old\",\"message\":\"m\",\"description\":\"d\"}]}")) {
            RemoteConfigFiles.serve("world_days_json", json);
            receive(receiver, TelephonyManager.EXTRA_STATE_RINGING);
        }

        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void fullScreenScreensCloseOpenTheGameAndShare() {
        // Both screens use bindFullScreenButtons, so each goes through the same three checks.
        for (Class<? extends Activity> type : Arrays.asList(NotificationActivity.class, WorldDayActivity.class)) {
            Activity closed = Robolectric.buildActivity(type).setup().get();
            closed.findViewById(R.id.closeBtn).performClick();
            assertTrue(closed.isFinishing());

            Activity played = Robolectric.buildActivity(type).setup().get();
            played.findViewById(R.id.playbtn).performClick();
            assertEquals(AppActivity.class.getName(), shadowOf(played).getNextStartedActivity().getComponent().getClassName());
            assertTrue(played.isFinishing());

            Activity shared = Robolectric.buildActivity(type).setup().get();
            shared.findViewById(R.id.sharebtn).performClick();
            Intent chooser = shadowOf(shared).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the send intent under EXTRA_INTENT; its text holds the app name
            // and ends with the package's store-page query.
            String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains(app.getString(R.string.app_name))
                    && text.endsWith("details?id=com.fenlatra.wedding.makeup.fashion.stylist"));
            // Sharing leaves the screen open, unlike close and play.
            assertFalse(shared.isFinishing());
        }
    }

    /**
     * Calls onReceive directly with a phone-state intent carrying the given state, then idles
     * before the caller checks results.
     */
    private void receive(android.content.BroadcastReceiver receiver, String state) {
        receiver.onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        RemoteConfigFiles.idle();
    }

    /**
     * Asserts that exactly one notification is posted, on the given channel, and returns it.
     */
    private Notification onlyNotification(String channel) {
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(channel, posted.get(0).getChannelId());
        return posted.get(0);
    }

    private void lock(boolean locked) {
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(locked);
    }

    /**
     * Writes the time key that WorldDayUtils reads, hours back from now; 2 hours is 7,200,000 ms,
     * exactly the required gap.
     */
    private void lastWorldDayShownHoursAgo(int hours) {
        app.getSharedPreferences("world_day_prefs", Context.MODE_PRIVATE).edit()
                .putLong("last_world_day_notification_time", System.currentTimeMillis() - hours * HOUR_MS).commit();
    }

    private SharedPreferences prefs() {
        // The quote receiver's period records are kept in user_prefs.
        return app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    // The receiver's periods of the day.
    private static String currentPeriod() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 5 to 11 are morning, 12 to 15 afternoon, 16 to 19 evening, and any other hour is
        // night: both 3:00 and 20:00 give night.
        return hour >= 5 && hour <= 11 ? "morning" : hour >= 12 && hour <= 15 ? "afternoon" : hour >= 16 && hour <= 19 ? "evening" : "night";
    }
}
