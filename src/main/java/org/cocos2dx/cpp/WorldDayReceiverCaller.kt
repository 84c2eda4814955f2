/*
 * Posts a full-screen world day notification, with an analytics event, when WorldDayUtils reports
 * its two-hour check passed. onReceive stops first if notifications are not permitted on Android
 * 13 and later. showNotificationWithAnalytics fetches remote config and builds a
 * WorldDayDataManager from "world_days_json". It looks up an entry for today's date, passes it to
 * showFullScreenNotification and then marks the post in WorldDayUtils.
 */
package org.cocos2dx.cpp

import android.Manifest
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.fenlatra.wedding.makeup.fashion.stylist.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WorldDayReceiverCaller : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("WorldDayReceiver", "onReceive called with action: ${intent.action}")

        val isLocked = isPhoneLocked(context)
        val shouldShow = WorldDayUtils.isWorldDayNotification2HoursOld(context)

        Log.d("WorldDayReceiver", "Phone Locked: $isLocked | Show: $shouldShow")

        val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)

        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            Log.w("UnlockReceiver", "Missing POST_NOTIFICATIONS permission")
            return
        }

        if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
            when (state) {
                // For these three states the lock state is not checked, only shouldShow; a missing
                // state extra matches nothing and nothing is posted.
                TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE -> {
                    if (shouldShow) showNotificationWithAnalytics(context)
                }
            }
        } else {
            // Any other action needs both a locked device and shouldShow.
            if (isLocked && shouldShow) showNotificationWithAnalytics(context)
        }
    }

    /**
     * A missing keyguard service counts as unlocked.
     */
    private fun isPhoneLocked(context: Context): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }

    private fun getTodayDate(): String {
        // Formats today in the default locale as two-digit day and month and four-digit year
        // joined by hyphens; this string is the date passed to getNextDataForDate.
        val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return formatter.format(Date())
    }

    private fun showNotificationWithAnalytics(context: Context) {
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Keeps the broadcast, and so the process, alive until the fetch has been handled. It is
        // null when onReceive is called directly, not by a delivered broadcast.
        val pendingResult = goAsync()

        // This listener runs whether the fetch succeeded or failed and reads whatever value is
        // active; finish is in its own listener so it still runs when this one returns early on a
        // blank string.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            val json = remoteConfig.getString("world_days_json")
            if (json.isBlank()) {
                Log.e("WorldDayReceiver", "JSON is empty or null")
                return@addOnCompleteListener
            }

            val manager = WorldDayDataManager(json)
            val today = getTodayDate()
            val entry = manager.getNextDataForDate(context, today)

            if (entry != null) {
                Log.d("WorldDayEntry", "Title: ${entry.title}, Message: ${entry.message}")

                // Firebase analytics
                val analytics = FirebaseAnalytics.getInstance(context)
                firebaseEvent(analytics, "worldday_notification_send")

                // Show fullscreen notification
                showFullScreenNotification(context, entry)
                // Marked only after a post, so a date with no entry leaves the WorldDayUtils state
                // unchanged.
                WorldDayUtils.markWorldDayNotificationAsShown(context)

            } else {
                Log.d("WorldDayEntry", "No data found for $today")
            }
        }.addOnCompleteListener { pendingResult?.finish() }
    }
    private fun firebaseEvent(analytics: FirebaseAnalytics, event: String) {
        val bundle = Bundle().apply {
            putString("event_name", event)
        }
        analytics.logEvent(event, bundle)
        Log.d("FirebaseEvent", "Logged event: $event")
    }

    private fun showFullScreenNotification(context: Context, entryData: WorldDayDataManager.EntryData) {
        val intent = Intent(context, WorldDayActivity::class.java)
        // Assigning flags replaces any set before, leaving only FLAG_ACTIVITY_NEW_TASK, which
        // starting an activity from a receiver needs.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = NotificationManagerCompat.from(context)

        val channel = NotificationChannel(
            "World_Day_Channel",
            "World Day Notifications",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {

            setSound(null, null)
        }

        notificationManager.createNotificationChannel(channel)

        // This permission test runs after channel creation, so the channel exists even when
        // nothing is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            Log.w("WorldDayReceiver", "Missing POST_NOTIFICATIONS permission")
            return
        }

        val builder = NotificationCompat.Builder(context, "World_Day_Channel")
            .setSmallIcon(R.drawable.splashicon)
            .setContentTitle(entryData.title)
            .setContentText(entryData.description)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setFullScreenIntent(pendingIntent, true)

        // The quote receiver also posts with id 123, so within the app a world day notification
        // and a quote notification replace each other.
        notificationManager.notify(123, builder.build())
    }
}
