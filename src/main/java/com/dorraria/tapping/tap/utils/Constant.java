package com.dorraria.tapping.tap.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

/**
 * Backend addresses and the small helpers every screen uses. Every backend address is tapurl
 * followed by the action name; tapurl comes from the tap.url setting.
 */
public class Constant {
    public static final String tapurl = System.getProperty("tap.url", "https://backend.example/api/api.php?action=");
    public static final String getprofileurl = tapurl + "viewprofile";
    public static final String getsettingsurl = tapurl + "viewprofile";
    public static final String getPlanDetails = tapurl + "viewprofile";
    public static final String getoccuptionurl = tapurl + "occupations";
    public static final String fooditemsurl = tapurl + "fooditems";
    public static final String networksurl = tapurl + "networks";
    public static final String datingurl = tapurl + "datingtypes";
    public static final String sportsurl = tapurl + "sports";
    public static final String getMatchListurl = tapurl + "matchlist";
    /**
     * Google Play licence key of the app (placeholder).
     */
    public static final String PayBase64Key = "YOUR_PLAY_LICENCE_KEY";
    /**
     * Last place found by the location lookups; null until one succeeds.
     */
    public static String countryname;
    public static String cityname;
    static Dialog loaderdialog;

    public static void l(String msg) {
        Log.d("Tapping", String.valueOf(msg));
    }

    public static void t(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * One loader at a time: a loader still showing is closed before the new one opens.
     */
    public static void showloader(Context context) {
        dismissloader();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        loaderdialog = dialog;
    }

    /**
     * Safe to call with no loader showing and more than once.
     */
    public static void dismissloader() {
        if (loaderdialog != null && loaderdialog.isShowing()) {
            loaderdialog.dismiss();
        }
        loaderdialog = null;
    }

    public static void launchactivity(Activity activity, Class<?> name) {
        Intent intent = new Intent(activity, name);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Empties the app's cache folder.
     */
    public static void deleteCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
    }

    private static void deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }
}
