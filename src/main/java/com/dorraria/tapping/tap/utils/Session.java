/*
 * Keeps the signed-in user's details and a few one-way setup flags in the private
 * SharedPreferences file "Tapping". Every method is static and opens that file from the Context it
 * is given. createlogin writes the login flag along with the user's id, name, email, phone and
 * login type in one commit. logout removes exactly those keys and leaves the first-launch,
 * profile, settings, personal-profile and picture-URL entries in place. The flag setters only ever
 * write true, and readers fall back to false or an empty string, so a missing key reads the same
 * as a cleared one.
 */
package com.dorraria.tapping.tap.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {
    /**
     * Every method uses this file name, so changing it leaves all values saved under the old name
     * unreachable.
     */
    private static final String SharedPrefname = "Tapping";
    private static final String IsLoggedIn = "loggedin";
    private static final String IsProfileFilled = "profile";
    private static final String IsSettingsFilled = "jj";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    /**
     * All six entries go on one editor so that commit writes them together. The method returns
     * commit's result, which is false if writing to disk failed.
     */
    public static boolean createlogin(Context context, String userid, String name, String email, String loginType, String phno) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IsLoggedIn, true);
        editor.putString("userid", userid);
        editor.putString("username", name);
        editor.putString("useremail",email);
        editor.putString("userphno",phno);
        editor.putString("logintype",loginType);
        return editor.commit();
    }
    /**
     * getfirstime reads false until this has run once and true from then on, until clearPreference
     * wipes it.
     */
    public static boolean firstime(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, true);
        return editor.commit();
    }
    public static boolean getfirstime(Context context) {
        return context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).getBoolean(IS_FIRST_TIME_LAUNCH, false);
    }
    /**
     * True only after createlogin has committed and before logout or clearPreference removes the
     * flag.
     */
    public static boolean isLoggedIn(Context context) {
        return context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).getBoolean(IsLoggedIn, false);
    }
    public static boolean isProfileOK(Context context) {
        return context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).getBoolean(IsProfileFilled, false);
    }
    public static boolean setProfileOK(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IsProfileFilled, true);
        return editor.commit();
    }
    public static boolean isPSettigsOK(Context context) {
        return context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).getBoolean(IsSettingsFilled, false);
    }
    public static boolean setPSettingsOK(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IsSettingsFilled, true);
        return editor.commit();
    }
    /**
     * Removes only the six keys createlogin writes, in a single commit, so a later login on the
     * same device still sees the setup flags and picture URL as set.
     */
    public static boolean logout(Context mContext) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).edit();
        editor.remove(IsLoggedIn);
        editor.remove("userid");
        editor.remove("username");
        editor.remove("useremail");
        editor.remove("userphno");
        editor.remove("logintype");
        return editor.commit();
    }
    /**
     * Returns an empty string when no one is logged in, which callers cannot tell apart from a
     * stored empty id.
     */
    public static String getUserID(Context mcontext) {
        return mcontext.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).getString("userid", "");
    }

    /**
     * Kept apart from the login keys, so logout leaves it in place and only clearPreference
     * removes it.
     */
    public static boolean setProfilepicUrl(Context context, String pic_url) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).edit();
        editor.putString("userprofilepicurl",pic_url);
        return editor.commit();

    }
    public static String getPicUrl(Context context){
        return context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).getString("userprofilepicurl", "");
    }
    public static String getUserName(Context context){
        return context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).getString("username", "");
    }

    public static String getLogintype(Context context) {
        return context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).getString("logintype", "");
    }
    /**
     * Follows the same one-way pattern as setProfileOK but under its own key, which
     * ispersonalprofilecompleted reads back.
     */
    public static boolean personalprofilecompleted(Context mcontext) {
        SharedPreferences.Editor editor = mcontext.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).edit();
        editor.putBoolean("PersonalProfileFilled", true);
        return editor.commit();
    }
    public static boolean ispersonalprofilecompleted(Context mcontext) {
        return mcontext.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).getBoolean("PersonalProfileFilled", false);
    }

    /**
     * Wipes every key in the file, including the flags logout keeps, so afterwards each getter
     * returns its default of false or an empty string.
     */
    public static void clearPreference(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences(SharedPrefname, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
        editor.commit();
    }
}
