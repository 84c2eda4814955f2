/*
 * Decides, on each broadcast it receives, whether to post a full-screen quote notification while
 * the device is locked. onReceive combines the lock state with a per-period frequency check and
 * stops early on Android 13 and later if notifications are not permitted. It then calls
 * showNotificationWithAnalytics, which loads quote data, posts through
 * startFullScreenIntentNotification and records the post. checkToShowNotification reads that
 * record on the next broadcast, with both sharing the "user_prefs" preferences and the period
 * names from getTimeOfDay, so a period gets at most two quotes, an hour apart.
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
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.fenlatra.wedding.makeup.fashion.stylist.R
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Calendar

class AppIncomingCallReceiverCaller : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("ssssssssssxssssss", "onReceive called with action: ${intent.action}")
        Log.d("ssssssssssxssssss", "isPhoneLocked bool: ${isPhoneLocked(context)}")
        // The frequency check runs only when the device is locked; when unlocked, istoshow is
        // false and no branch below can post.
        val istoshow = if(isPhoneLocked(context)) {
            val toShow = checkToShowNotification(context)
            Log.d("ssssssssssxssssss", "istoshow bool: $toShow")
            toShow
        } else false
        // On Android 13 and later a missing grant ends the call before any data load; on older
        // versions the SDK test is false, so this never blocks.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            Log.w("UnlockReceiver", "Missing POST_NOTIFICATIONS permission")
            return
        }

        if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
            Log.d("AppIncomingCallReceiverCaller", "onReceive called with action: ${intent.action}")
            val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
            // All three known states post under the same lock and frequency condition; a missing
            // or unknown state extra matches no branch and posts nothing.
            when (state) {
                TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                    if(isPhoneLocked(context) && istoshow) showNotificationWithAnalytics(context)
                }
                TelephonyManager.EXTRA_STATE_RINGING -> {
                    if(isPhoneLocked(context) && istoshow) showNotificationWithAnalytics(context)
                }
                TelephonyManager.EXTRA_STATE_IDLE -> {
                    Log.d("DEBUGGGGGGGG","EXTRA_STATE_IDLE")
                    if(isPhoneLocked(context) && istoshow) showNotificationWithAnalytics(context)
                }
            }
        } else {
            if(isPhoneLocked(context) && istoshow) showNotificationWithAnalytics(context)
        }
    }
    /**
     * A missing keyguard service counts as unlocked, which suppresses every post.
     */
    fun isPhoneLocked(context: Context): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }
    fun showNotificationWithAnalytics(context: Context) {
        // Nothing is shown until the data load finishes and a quote exists for the current period.
        // A failed load shows nothing. The broadcast, and so the process, is kept alive until the
        // load has been handled; pendingResult is null when onReceive is called directly.
        val pendingResult = goAsync()
        NotificationDataManager.loaddata(object : OnRemoteConfigLoaded {
            override fun onLoaded() {
                if (NotificationDataManager.getQuoteDataForCurrentPeriod() != null) {
                    val analytics = FirebaseAnalytics.getInstance(context)
                    firebaseEvent(analytics, "notification_send")
                    startFullScreenIntentNotification(context)
                    // Recording happens only after a post, so a load with no quote for the period
                    // leaves the count read by checkToShowNotification unchanged.
                    recordNotificationShown(context)
                }
                pendingResult?.finish()
            }

            override fun onError() {
                pendingResult?.finish()
            }
        })
    }

    /**
     * The single parameter uses the event name as both key and value.
     */
    internal fun firebaseEvent(analytics: FirebaseAnalytics, event: String) {
        val bundle = Bundle().apply {
            putString(event, event)
        }
        analytics.logEvent(event, bundle)
        Log.e("FirebaseEvent", "Logged event: $event")
    }

    internal fun startFullScreenIntentNotification(context: Context) {
        // Create intent pointing to your activity
        val intent = Intent(context, NotificationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across posts, and
        // FLAG_IMMUTABLE stops its holder from filling in the intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = NotificationManagerCompat.from(context)

        // Once the channel exists, Android keeps its first importance and sound settings, so
        // recreating it on each post changes neither.
        val channel = NotificationChannel(
            "QUOTE_CHANNEL",
            "Motivational Notifications",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(null, null) // silent

        notificationManager.createNotificationChannel(channel)

        // setFullScreenIntent with true asks the system to open NotificationActivity directly, for
        // example over the lock screen, instead of only showing the notification.
        val notificationBuilder = NotificationCompat.Builder(context, "QUOTE_CHANNEL")
            .setSmallIcon(R.drawable.notification_character)
            .setContentTitle(NotificationDataManager.getQuoteDataForCurrentPeriod().title)
            .setContentText(NotificationDataManager.getQuoteDataForCurrentPeriod().description)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setFullScreenIntent(pendingIntent, true)

        // The fixed id 123 makes each post replace the previous one instead of stacking.
        notificationManager.notify(123, notificationBuilder.build())
    }

    private fun sendNotification(context: Context) {
        // Create intent pointing to your activity
        val intent = Intent(context, NotificationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            Log.w("UnlockReceiver", "Missing POST_NOTIFICATIONS permission")
            return
        }
        val notificationManager = NotificationManagerCompat.from(context)

        val channel = NotificationChannel(
            "QUOTE_CHANNEL",
            "Motivational Notifications",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(null, null) // silent

        notificationManager.createNotificationChannel(channel)

        val notificationBuilder = NotificationCompat.Builder(context, "QUOTE_CHANNEL")
            .setSmallIcon(R.drawable.notification_character)
            .setContentTitle("Good ${getTimeOfDay()}")
            .setContentText("Stay positive and inspired!")        // main quote
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setContentIntent(pendingIntent)

        notificationManager.notify(123, notificationBuilder.build())
    }
    /**
     * Returns true for a new period or a missing first record, true for a second quote once an
     * hour has passed since the first, else false. Example: first morning quote at 08:00; at 08:30
     * elapsed is 1,800,000 ms, below 3,600,000, so false; at 09:05 true; after the second post it
     * stays false until the period changes.
     */
    fun checkToShowNotification(context: Context): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        val prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

        val currentPeriod = getTimeOfDay()
        val lastPeriod = prefs.getString("last_period", null)

        // If it's a new period, always allow
        if (lastPeriod != currentPeriod) return true

        val hasShownFirst = prefs.getBoolean("${currentPeriod}_1st", false)
        val hasShownSecond = prefs.getBoolean("${currentPeriod}_2nd", false)
        val firstTimeShown = prefs.getLong("${currentPeriod}_1st_time", 0L)

        if (!hasShownFirst) return true
        if (!hasShownSecond) {
            val elapsed = currentTime - firstTimeShown
            return elapsed >= 60 * 60 * 1000 // 1 hour

        }
        return false
    }

    // Records a posted quote for the rules in checkToShowNotification: the first of a period, or
    // the second.
    private fun recordNotificationShown(context: Context) {
        val prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        val period = getTimeOfDay()
        // A new period, or no first flag, starts a fresh record with the first flag and its time,
        // removing any old second flag so a second quote is again possible; otherwise only the
        // second flag is set.
        if (prefs.getString("last_period", null) != period || !prefs.getBoolean("${period}_1st", false)) {
            prefs.edit().putString("last_period", period).putBoolean("${period}_1st", true)
                .putLong("${period}_1st_time", Calendar.getInstance().timeInMillis).remove("${period}_2nd").apply()
        } else {
            prefs.edit().putBoolean("${period}_2nd", true).apply()
        }
    }

    /**
     * Hours 5–11 give morning, 12–15 afternoon, 16–19 evening and 20 through 4 night, so 23:00 and
     * 03:00 share one night count.
     */
    private fun getTimeOfDay(): String {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        return when (hour) {
            in 5..11 -> "morning"
            in 12..15 -> "afternoon"
            in 16..19 -> "evening"
            else -> "night"
        }
    }
}
