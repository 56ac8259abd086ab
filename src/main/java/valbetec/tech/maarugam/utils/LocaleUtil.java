/*
 * Opens the same preferences file as PrefsUtils by its name, so it can read the language before
 * PrefsUtils.init has run. It then builds a context whose resources use the chosen locale.
 */
package valbetec.tech.maarugam.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Reads the language PrefsUtils stores and makes a context in it.
 */
public final class LocaleUtil {
    private LocaleUtil() {
    }

    public static String getPersistedLanguage(Context context, String defaultLanguage) {
        // Only a missing key gives defaultLanguage; a stored empty string comes back as it is.
        return context.getSharedPreferences(PrefsUtils.NAME, Context.MODE_PRIVATE).getString("language", defaultLanguage);
    }

    public static Context setLocale(Context context, String language) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        // Returns a new context and leaves the given one unchanged, so the caller must use the
        // returned context.
        return context.createConfigurationContext(config);
    }
}
