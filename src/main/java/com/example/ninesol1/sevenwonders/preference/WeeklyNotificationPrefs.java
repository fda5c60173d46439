/*
 * Reads and writes one integer language code in its own private preferences file. Every instance
 * sees the same stored value, and 0 is returned until something is saved.
 */
package com.example.ninesol1.sevenwonders.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen language: 0 English, 1 Hindi, 2 Chinese, 3 Spanish.
 */
public class WeeklyNotificationPrefs {

    private static final String PREFS_NAME = "weekly_notification_prefs";
    private static final String KEY_LANGUAGE = "language";

    private SharedPreferences prefs;

    public WeeklyNotificationPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getLanguage() {
        return prefs.getInt(KEY_LANGUAGE, 0);
    }

    public void setLanguage(int language) {
        // apply writes to disk later, but a getLanguage right after already sees the new value.
        prefs.edit().putInt(KEY_LANGUAGE, language).apply();
    }
}
