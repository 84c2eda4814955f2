package org.cocos2dx.cpp;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

/**
 * The lock-screen quotes, read from Remote Config: one title and description for each period of
 * the day (morning, afternoon, evening, night).
 */
public class NotificationDataManager {

    private static final String TAG = "NotificationDataManager";

    private static JSONObject quotes;

    public static class QuoteData {
        public final String title;
        public final String description;

        QuoteData(String title, String description) {
            this.title = title;
            this.description = description;
        }
    }

    public static void loaddata(OnRemoteConfigLoaded listener) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.e(TAG, "Fetch failed: " + task.getException());
                listener.onError();
                return;
            }
            try {
                quotes = new JSONObject(remoteConfig.getString("notification_quotes_json"));
            } catch (JSONException e) {
                Log.e(TAG, "Quotes are not JSON: " + e.getMessage());
                listener.onError();
                return;
            }
            listener.onLoaded();
        });
    }

    /** The loaded quote for the period of the day now, or null when there is none. */
    public static QuoteData getQuoteDataForCurrentPeriod() {
        JSONObject quote = quotes == null ? null : quotes.optJSONObject(getCurrentPeriod());
        if (quote == null) {
            return null;
        }
        return new QuoteData(quote.optString("title"), quote.optString("description"));
    }

    // The same hour boundaries as the receiver's periods.
    private static String getCurrentPeriod() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 5 && hour <= 11) {
            return "morning";
        } else if (hour >= 12 && hour <= 15) {
            return "afternoon";
        } else if (hour >= 16 && hour <= 19) {
            return "evening";
        }
        return "night";
    }
}
