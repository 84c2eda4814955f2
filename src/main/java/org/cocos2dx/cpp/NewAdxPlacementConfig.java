/*
 * Holds ad placement switches and ad unit ids as public static fields, filled from one JSON string
 * stored under a single Firebase Remote Config key. fetchConfig asks Remote Config to fetch and
 * activate. On success its completion listener passes that key's string to parseJson, which
 * assigns the fields and then logs them all through logAll. Until that listener runs, or if the
 * fetch or the parse fails, the fields keep their earlier values, which start as false and empty
 * strings. The intro screens read the fields directly, so a screen that opens before the fetch
 * completes sees those defaults.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.json.JSONObject;

/**
 * All members are static, so the values form one store shared by the whole process, and any code
 * that reads a field gets whatever the latest successful parse wrote.
 */
public class NewAdxPlacementConfig {

    private static final String TAG = "NewAdxPlacementConfig";

    /**
     * Within this class it is set only in parseJson, from the showappopen key, and stays false
     * until a parsed payload carries true for it.
     */
    public static boolean showAppOpen = false;

    public static boolean showIntroScreen = false ;
    /**
     * NewIntroScreen passes this string to AdLoader as the native ad unit id, so that load gets
     * the empty default if the config has not been parsed yet.
     */
    public static String introScreenNative = "" ;

    public static boolean showInterstitialAfterIntroScreen = false;
    /**
     * Both NewIntroScreen's next button and NewFenroNorScreen load their interstitial with this
     * id.
     */
    public static String interstitialAfterIntroScreenId = "" ;

    /**
     * Each screen group below follows the same pattern: a show flag, a small and a medium native
     * flag each paired with its own id string, and a show-interstitial-after flag. Unlike the
     * intro group, these groups have no interstitial id of their own.
     */
    public static boolean playButtonScreen = false ;
    public static boolean playButtonScreenNativeSmall = false;
    public static String playButtonScreenNativeSmallId = "";
    public static boolean playButtonScreenNativeMedium = false;
    public static String playButtonScreenNativeMediumId = "";

    public static boolean showInterstitialAfterPlayButtonScreen = false ;

    public static boolean showCountrySelectionScreen = false ;

    public static boolean countrySelectionScreenNativeSmall = false;
    public static String countrySelectionScreenNativeSmallId = "";
    public static boolean countrySelectionScreenNativeMedium = false;
    public static String countrySelectionScreenNativeMediumId = "";

    public static boolean showInterstitialAfterCountrySelectionScreen = false ;

    public static boolean showLanguageSelectionScreen = false ;

    public static boolean languageSelectionScreenNativeSmall = false;
    public static String languageSelectionScreenNativeSmallId = "";
    public static boolean languageSelectionScreenNativeMedium = false;
    public static String languageSelectionScreenNativeMediumId = "";

    public static boolean showInterstitialAfterLanguageSelectionScreen = false ;

    public static boolean showGenderSelectionScreen = false ;

    public static boolean genderSelectionScreenNativeSmall = false;
    public static String genderSelectionScreenNativeSmallId = "";
    public static boolean genderSelectionScreenNativeMedium = false;
    public static String genderSelectionScreenNativeMediumId = "";

    public static boolean showInterstitialAfterGenderSelectionScreen = false ;

    public static boolean showAgeSelectionScreen = false ;

    public static boolean ageSelectionScreenNativeSmall = false;
    public static String ageSelectionScreenNativeSmallId = "";
    public static boolean ageSelectionScreenNativeMedium = false;
    public static String ageSelectionScreenNativeMediumId = "";

    public static boolean showInterstitialAfterAgeSelectionScreen = false ;


    /**
     * Starts an asynchronous fetch and returns at once, so the fields change later inside the
     * listener and not before this method returns. Each call starts another fetch, and each
     * success reparses the string and overwrites the fields.
     */
    public static void fetchConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // A minimum fetch interval of zero lets every fetchAndActivate go to the server instead of
        // being answered from a recent cached fetch.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        remoteConfig.setConfigSettingsAsync(settings);

        // fetchAndActivate counts as successful both when new values were activated and when
        // nothing changed, so on any success the currently active string is parsed again.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // getString returns an empty string when the key has no value. The JSONObject
                // constructor rejects that, so parseJson logs an error and leaves every field as
                // it was.
                String jsonValue = remoteConfig.getString("com_fenlatra_wedding_makeup_fashion_stylist_adxplacement");
                Log.e(TAG, "Json: "+ jsonValue);
                parseJson(jsonValue);
            } else {
                // Nothing is retried here, so after a failed fetch the fields keep whatever they
                // already held.
                Log.e(TAG, "Fetch failed: " + task.getException());
            }
        });
    }

    /**
     * Keys are lowercase and looked up exactly, so a key that is missing from the JSON or spelled
     * differently yields the default rather than an error. The constructor throws before any field
     * is assigned when the string is not a JSON object, so a bad payload leaves all earlier values
     * in place. A valid object that lacks some keys resets those fields to false or "".
     */
    private static void parseJson(String jsonValue) {
        try {
            JSONObject json = new JSONObject(jsonValue);

            // optBoolean gives false when the key is absent or its value cannot be read as a
            // boolean. For example, {"showappopen":"yes"} leaves showAppOpen false.
            showAppOpen = json.optBoolean("showappopen", false);

            showIntroScreen = json.optBoolean("showintroscreen", false);
            // optString turns a non-string value into its text, so a numeric value such as 123 is
            // stored as "123".
            introScreenNative = json.optString("introscreennative", "");
            showInterstitialAfterIntroScreen = json.optBoolean("showinterstitalafterintroscreen", false);
            interstitialAfterIntroScreenId = json.optString("interstitalafterintroscreenid", "");

            playButtonScreen = json.optBoolean("playbuttonscreen", false);
            playButtonScreenNativeSmall = json.optBoolean("playbuttonscreennativesmall", false);
            playButtonScreenNativeSmallId = json.optString("playbuttonscreennativesmallid", "");
            playButtonScreenNativeMedium = json.optBoolean("playbuttonscreennativemedium", false);
            playButtonScreenNativeMediumId = json.optString("playbuttonscreennativemediumid", "");
            showInterstitialAfterPlayButtonScreen = json.optBoolean("showinterstitalafterplaybuttonscreen", false);

            showCountrySelectionScreen = json.optBoolean("showcountryselectionscreen", false);
            countrySelectionScreenNativeSmall = json.optBoolean("countryselectionscreennativesmall", false);
            countrySelectionScreenNativeSmallId = json.optString("countryselectionscreennativesmallid", "");
            countrySelectionScreenNativeMedium = json.optBoolean("countryselectionscreennativemedium", false);
            countrySelectionScreenNativeMediumId = json.optString("countryselectionscreennativemediumid", "");
            showInterstitialAfterCountrySelectionScreen = json.optBoolean("showinterstitalaftercountryselectionscreen", false);

            showLanguageSelectionScreen = json.optBoolean("showlanguageselectionscreen", false);
            languageSelectionScreenNativeSmall = json.optBoolean("languageselectionscreennativesmall", false);
            languageSelectionScreenNativeSmallId = json.optString("languageselectionscreennativesmallid", "");
            languageSelectionScreenNativeMedium = json.optBoolean("languageselectionscreennativemedium", false);
            languageSelectionScreenNativeMediumId = json.optString("languageselectionscreennativemediumid", "");
            showInterstitialAfterLanguageSelectionScreen = json.optBoolean("showinterstitalafterlanguageselectionscreen", false);

            showGenderSelectionScreen = json.optBoolean("showgenderselectionscreen", false);
            genderSelectionScreenNativeSmall = json.optBoolean("genderselectionscreennativesmall", false);
            genderSelectionScreenNativeSmallId = json.optString("genderselectionscreennativesmallid", "");
            genderSelectionScreenNativeMedium = json.optBoolean("genderselectionscreennativemedium", false);
            genderSelectionScreenNativeMediumId = json.optString("genderselectionscreennativemediumid", "");
            showInterstitialAfterGenderSelectionScreen = json.optBoolean("showinterstitalaftergenderselectionscreen", false);

            showAgeSelectionScreen = json.optBoolean("showageselectionscreen", false);
            ageSelectionScreenNativeSmall = json.optBoolean("ageselectionscreennativesmall", false);
            ageSelectionScreenNativeSmallId = json.optString("ageselectionscreennativesmallid", "");
            ageSelectionScreenNativeMedium = json.optBoolean("ageselectionscreennativemedium", false);
            ageSelectionScreenNativeMediumId = json.optString("ageselectionscreennativemediumid", "");
            showInterstitialAfterAgeSelectionScreen = json.optBoolean("showinterstitalafterageselectionscreen", false);

            Log.d(TAG, "Config parsed and values stored successfully.");
            // Logging runs only after every assignment above has completed without throwing.
            logAll();

        } catch (Exception e) {
            // The catch takes any exception, not only JSON errors, so a parse failure never
            // reaches the fetch listener and shows up only in this log line.
            Log.e(TAG, "JSON parse error: " + e.getMessage());
        }
    }

    /**
     * Writes each field at debug level, in the same order parseJson assigns them. A field added to
     * the class must also get a line here to appear in the log.
     */
    private static void logAll() {

        Log.d(TAG, "showAppOpen: " + showAppOpen);

        Log.d(TAG, "showIntroScreen: " + showIntroScreen);
        Log.d(TAG, "introScreenNative: " + introScreenNative);
        Log.d(TAG, "showInterstitialAfterIntroScreen: " + showInterstitialAfterIntroScreen);
        Log.d(TAG, "interstitialAfterIntroScreenId: " + interstitialAfterIntroScreenId);

        Log.d(TAG, "playButtonScreen: " + playButtonScreen);
        Log.d(TAG, "playButtonScreenNativeSmall: " + playButtonScreenNativeSmall);
        Log.d(TAG, "playButtonScreenNativeSmallId: " + playButtonScreenNativeSmallId);
        Log.d(TAG, "playButtonScreenNativeMedium: " + playButtonScreenNativeMedium);
        Log.d(TAG, "playButtonScreenNativeMediumId: " + playButtonScreenNativeMediumId);
        Log.d(TAG, "showInterstitialAfterPlayButtonScreen: " + showInterstitialAfterPlayButtonScreen);

        Log.d(TAG, "showCountrySelectionScreen: " + showCountrySelectionScreen);
        Log.d(TAG, "countrySelectionScreenNativeSmall: " + countrySelectionScreenNativeSmall);
        Log.d(TAG, "countrySelectionScreenNativeSmallId: " + countrySelectionScreenNativeSmallId);
        Log.d(TAG, "countrySelectionScreenNativeMedium: " + countrySelectionScreenNativeMedium);
        Log.d(TAG, "countrySelectionScreenNativeMediumId: " + countrySelectionScreenNativeMediumId);
        Log.d(TAG, "showInterstitialAfterCountrySelectionScreen: " + showInterstitialAfterCountrySelectionScreen);

        Log.d(TAG, "showLanguageSelectionScreen: " + showLanguageSelectionScreen);
        Log.d(TAG, "languageSelectionScreenNativeSmall: " + languageSelectionScreenNativeSmall);
        Log.d(TAG, "languageSelectionScreenNativeSmallId: " + languageSelectionScreenNativeSmallId);
        Log.d(TAG, "languageSelectionScreenNativeMedium: " + languageSelectionScreenNativeMedium);
        Log.d(TAG, "languageSelectionScreenNativeMediumId: " + languageSelectionScreenNativeMediumId);
        Log.d(TAG, "showInterstitialAfterLanguageSelectionScreen: " + showInterstitialAfterLanguageSelectionScreen);

        Log.d(TAG, "showGenderSelectionScreen: " + showGenderSelectionScreen);
        Log.d(TAG, "genderSelectionScreenNativeSmall: " + genderSelectionScreenNativeSmall);
        Log.d(TAG, "genderSelectionScreenNativeSmallId: " + genderSelectionScreenNativeSmallId);
        Log.d(TAG, "genderSelectionScreenNativeMedium: " + genderSelectionScreenNativeMedium);
        Log.d(TAG, "genderSelectionScreenNativeMediumId: " + genderSelectionScreenNativeMediumId);
        Log.d(TAG, "showInterstitialAfterGenderSelectionScreen: " + showInterstitialAfterGenderSelectionScreen);

        Log.d(TAG, "showAgeSelectionScreen: " + showAgeSelectionScreen);
        Log.d(TAG, "ageSelectionScreenNativeSmall: " + ageSelectionScreenNativeSmall);
        Log.d(TAG, "ageSelectionScreenNativeSmallId: " + ageSelectionScreenNativeSmallId);
        Log.d(TAG, "ageSelectionScreenNativeMedium: " + ageSelectionScreenNativeMedium);
        Log.d(TAG, "ageSelectionScreenNativeMediumId: " + ageSelectionScreenNativeMediumId);
        Log.d(TAG, "showInterstitialAfterAgeSelectionScreen: " + showInterstitialAfterAgeSelectionScreen);
    }


}
