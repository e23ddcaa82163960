package com.dorraria.tapping.tap.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The home screen backgrounds, kept in their own preferences file: the whole background_image
 * response, and each category's picture address.
 */
public class MyPrefFunctions {
    private static final String PrefName = "TappingBackgrounds";
    private static final String HomeScreenBG = "homescreenbg";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
    }

    public static void setHomeScreenBG(Context context, String json) {
        prefs(context).edit().putString(HomeScreenBG, json).apply();
    }

    /**
     * Returns what setHomeScreenBG stored, or null before the first store.
     */
    public static String getHomeScreenBG(Context context) {
        return prefs(context).getString(HomeScreenBG, null);
    }

    public static void setDating(Context context, String url) {
        prefs(context).edit().putString("dating", url).apply();
    }

    public static void setNetwork(Context context, String url) {
        prefs(context).edit().putString("network", url).apply();
    }

    public static void setSport(Context context, String url) {
        prefs(context).edit().putString("sport", url).apply();
    }

    public static void setFood(Context context, String url) {
        prefs(context).edit().putString("food", url).apply();
    }
}
