/*
 * Records when the last world-day notification was shown and reports whether two hours have passed
 * since then.
 */
package org.cocos2dx.cpp

import android.content.Context

/** Spaces the world-day notifications at least two hours apart. */
object WorldDayUtils {
    private const val PREFS = "world_day_prefs"
    private const val LAST_SHOWN = "last_world_day_notification_time"
    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms.
     */
    private const val TWO_HOURS_MS = 2 * 60 * 60 * 1000L

    fun isWorldDayNotification2HoursOld(context: Context): Boolean {
        val lastShown = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(LAST_SHOWN, 0L)
        // A stored 0 means none has been shown yet, so the first check passes. For one shown at
        // 10:00, a check at 12:00 is exactly two hours later and passes.
        return lastShown == 0L || System.currentTimeMillis() - lastShown >= TWO_HOURS_MS
    }

    fun markWorldDayNotificationAsShown(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putLong(LAST_SHOWN, System.currentTimeMillis())
            .apply()
    }
}
