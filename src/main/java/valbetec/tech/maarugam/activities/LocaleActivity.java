package valbetec.tech.maarugam.activities;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import valbetec.tech.maarugam.utils.LocaleUtil;

import java.util.Locale;

/**
 * Each screen extending this re-reads the stored language when its context attaches, so a change
 * shows only in activities created later.
 */
public class LocaleActivity extends AppCompatActivity {

    // Applies the saved app language, falling back to the device language
    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = LocaleUtil.getPersistedLanguage(newBase, Locale.getDefault().getLanguage());
        super.attachBaseContext(LocaleUtil.setLocale(newBase, lang));
    }
}
