package com.dorraria.tapping.tap.http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the push endpoint. The tap.push.url setting, when given, replaces the base URL the
 * caller passes.
 */
public class Client {

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("tap.push.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
