/*
 * Reads and writes one string flag in the private "AppPrefs" preferences file; each instance opens
 * that file from the context it is given.
 */
package com.aldenex.acremote.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved flags. The first-time flag is "" until it is set.
 */
public class AppPrefs {
    private static final String IS_FIRST_TIME_LOADING = "isFirstTimeLoading";
    private final SharedPreferences preferences;

    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    public String getIsFirstTimeLoading() {
        return preferences.getString(IS_FIRST_TIME_LOADING, "");
    }

    public void setIsFirstTimeLoading(String isFirstTimeLoading) {
        // apply() saves in the background, so the new value can be read at once but may not yet be
        // on disk.
        preferences.edit().putString(IS_FIRST_TIME_LOADING, isFirstTimeLoading).apply();
    }
}
