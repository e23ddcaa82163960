/*
 * Stores strings and ints in the private TappingPreferences file. Each read returns the caller's
 * default when the key is absent.
 */
package com.dorraria.tapping.tap.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept under string-resource keys in their own preferences file.
 */
public class PreferenceConnector {
    private static final String PrefName = "TappingPreferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
    }

    public static void writeString(Context context, String key, String value) {
        // apply writes to disk in the background, but a read made right after already sees the new
        // value in memory.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int readInteger(Context context, String key, int defValue) {
        // getInt throws ClassCastException if the key holds a string, so keep each key to one
        // type.
        return prefs(context).getInt(key, defValue);
    }
}
