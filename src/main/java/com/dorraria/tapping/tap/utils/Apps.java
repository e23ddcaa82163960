package com.dorraria.tapping.tap.utils;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.androidnetworking.AndroidNetworking;
import com.firebase.client.Firebase;

import io.realm.Realm;
import okhttp3.OkHttpClient;

/**
 * The application: starts the networking, Realm and Firebase libraries and holds the state the
 * screens share. The OkHttp client is a default one until Splash sets its own.
 */
public class Apps extends Application {
    private static Apps instance;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private ImageView header_image;
    private boolean matchesRefresh;
    private Context profileContext;

    public static Apps get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AndroidNetworking.initialize(getApplicationContext());
        Realm.init(this);
        Firebase.setAndroidContext(this);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * The home screen's header picture; null until the home screen sets it.
     */
    public ImageView getHeader_image() {
        return header_image;
    }

    public void setHeader_image(ImageView header_image) {
        this.header_image = header_image;
    }

    public boolean isMatchesRefresh() {
        return matchesRefresh;
    }

    public void setMatchesRefresh(boolean matchesRefresh) {
        this.matchesRefresh = matchesRefresh;
    }

    public void setProfileContext(Context profileContext) {
        this.profileContext = profileContext;
    }
}
