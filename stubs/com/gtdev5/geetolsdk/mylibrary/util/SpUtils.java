// Stand-in for geetolsdk's SpUtils, not served here: keeps values in the application's SharedPreferences.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    public static SpUtils getInstance() {
        return new SpUtils();
    }

    private SharedPreferences preferences() {
        return ActivityThread.currentApplication().getSharedPreferences("SpUtils", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }
}
