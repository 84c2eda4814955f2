/*
 * Runs one scenario chosen by system properties and prints what results in fixed sections. With
 * -Dreceiver it builds that BroadcastReceiver and hands it a PHONE_STATE intent directly.
 * Otherwise it sets up AppActivity, may open the -Dactivity screen over it and clicks the
 * comma-separated -Dclick view ids, idling the main looper between steps so posted callbacks land
 * first. It then dumps the view tree, the log, toasts, active notifications and the queue of
 * started activities, all read from the shadows of one Application.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app under Robolectric, the Android host here (see the README): an activity through its
 * lifecycle, or a receiver's PHONE_STATE broadcast, then prints what the user would see. Its name
 * keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so that permission checks for posting notifications and reading phone
        // state pass under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
        // Image downloads run at once instead of on a pool thread, so one idle delivers them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        String receiver = System.getProperty("receiver");
        // A set receiver property picks the receiver path, which leaves activity null, so the
        // screen section below is skipped.
        Activity activity = null;
        if (receiver != null) {
            // Boolean.getBoolean is true only when -Dlocked is "true" in any case; when unset the
            // keyguard is unlocked.
            shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(Boolean.getBoolean("locked"));
            Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, stateExtra(System.getProperty("state", "RINGING")));
            ((BroadcastReceiver) Class.forName(receiver).getDeclaredConstructor().newInstance()).onReceive(app, intent);
        } else {
            // The app starts at its launcher, AppActivity, which fetches the config; a named screen
            // opens over it, as the game opens it.
            activity = Robolectric.buildActivity(AppActivity.class).setup().get();
            // Runs what setup posted, such as the config fetch, before another screen opens over
            // it.
            idle();
            // Class.forName or asSubclass throws when the name is unknown or not an Activity,
            // which fails the run.
            Class<? extends Activity> type = Class.forName(System.getProperty("activity", AppActivity.class.getName())).asSubclass(Activity.class);
            if (type != AppActivity.class) {
                activity = Robolectric.buildActivity(type).setup().get();
                idle();
            }
            // "".split(",") gives one empty string, and "a,,b" an empty middle, hence the isEmpty
            // check.
            for (String id : System.getProperty("click", "").split(",")) {
                if (!id.isEmpty()) {
                    // getIdentifier gives 0 for an unknown name; the line prints false when no
                    // view is found or the view has no click listener.
                    View view = activity.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
                    System.out.println("click " + id + ": " + (view != null && view.performClick()));
                    idle();
                }
            }
        }
        // Delivers what the receiver or the last step posted before anything is printed.
        idle();

        if (activity != null) {
            System.out.println("== screen of " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
        }
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Log priorities start at Log.VERBOSE = 2, so type 2 maps to V and Log.ERROR = 6 maps
            // to E.
            System.out.println("VDIWEA".charAt(item.type - 2) + " " + item.tag + ": " + item.msg + (item.throwable != null ? " (" + item.throwable + ")" : ""));
        }
        System.out.println("== toasts");
        for (Toast toast : shadowOf(app).getShownToasts()) {
            // The shown text is read by reflection from the toast shadow's private text field.
            System.out.println(ReflectionHelpers.<Object>getField(Shadow.extract(toast), "text"));
        }
        System.out.println("== notifications");
        for (StatusBarNotification posted : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            Notification notification = posted.getNotification();
            // The arrow shows the component that a full-screen intent targets, or null when the
            // notification has none.
            System.out.println(notification.getChannelId() + ": " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT)
                    + " -> " + (notification.fullScreenIntent == null ? null : shadowOf(notification.fullScreenIntent).getSavedIntent().getComponent()));
        }
        System.out.println("== started activities");
        // Each call removes the next started intent in order, so the loop drains the queue until
        // it returns null.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            System.out.println(started);
        }
    }

    /**
     * Anything other than OFFHOOK or IDLE, including an unknown value, is sent as RINGING.
     */
    private static String stateExtra(String state) {
        switch (state) {
            case "OFFHOOK":
                return TelephonyManager.EXTRA_STATE_OFFHOOK;
            case "IDLE":
                return TelephonyManager.EXTRA_STATE_IDLE;
            default:
                return TelephonyManager.EXTRA_STATE_RINGING;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each view: class, id name, text, visibility; the children of a hidden view are left out. */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + visibility);
        // A GONE or INVISIBLE group prints its own line but not its children.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
