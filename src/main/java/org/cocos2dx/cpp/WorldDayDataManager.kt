package org.cocos2dx.cpp

import android.content.Context

import org.json.JSONException
import org.json.JSONObject

/**
 * The world-day entries of a JSON object that holds, under each date (dd-MM-yyyy), an array of
 * entries with title, message and description. Each date's entries are handed out in turn.
 */
class WorldDayDataManager(private val json: String) {

    data class EntryData(val title: String, val message: String, val description: String)

    /** The date's entry after the last one returned, or null when none is left. */
    fun getNextDataForDate(context: Context, date: String): EntryData? {
        val entries = try {
            JSONObject(json).optJSONArray(date)
        } catch (e: JSONException) {
            null
        } ?: return null
        val prefs = context.getSharedPreferences("world_day_entries", Context.MODE_PRIVATE)
        val position = prefs.getInt(date, 0)
        val entry = entries.optJSONObject(position) ?: return null
        prefs.edit().putInt(date, position + 1).apply()
        return EntryData(entry.optString("title"), entry.optString("message"), entry.optString("description"))
    }
}
