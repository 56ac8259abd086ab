/*
 * Wraps one static SharedPreferences so that any class can read and write strings without a
 * Context. prefs stays null until init or getInstance has run, so one of them must be called
 * before any read or write. The tests set it up through init as well.
 */
package valbetec.tech.maarugam.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences. Keys in use: user_id, phone, full_name, city_id, city_name,
 * language, asked. A missing key reads as "".
 */
public final class PrefsUtils {
    /**
     * Package-private so that LocaleUtil can open the same file by name.
     */
    static final String NAME = "maarugam_prefs";
    /**
     * Holds no state of its own; every read and write goes through the static prefs.
     */
    private static final PrefsUtils INSTANCE = new PrefsUtils();

    public static SharedPreferences prefs;

    private PrefsUtils() {
    }

    public static void init(Context context) {
        // Uses the application context so that the static field never holds an Activity.
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static PrefsUtils getInstance(Context context) {
        init(context);
        return INSTANCE;
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Like getString, but a stored empty value also gives the default.
     */
    public static String getStringOrDefault(String key, String defaultValue) {
        String value = getString(key);
        // A missing key and a stored "" both give the default: city_id "" with a default of "1"
        // gives "1", while a stored "2" stays "2".
        return value.isEmpty() ? defaultValue : value;
    }

    public static String getValue(String key) {
        return getString(key);
    }

    public static String getValueOrDefault(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a getString
        // right after this call already sees the new value.
        prefs.edit().putString(key, value).apply();
    }
}
