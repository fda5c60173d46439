package com.example.ninesol1.sevenwonders.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the version of the copied database. The constructor binds the static calls to the
 * context's preferences.
 */
public class SettingsSharedPref {

    private static final String PREFS_NAME = "settings_prefs";
    private static final String KEY_DB_VERSION = "db_version";

    private static SharedPreferences prefs;

    public SettingsSharedPref(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int chkDbVersion() {
        return prefs.getInt(KEY_DB_VERSION, 0);
    }

    public static void setDbVersion(int version) {
        prefs.edit().putInt(KEY_DB_VERSION, version).apply();
    }
}
