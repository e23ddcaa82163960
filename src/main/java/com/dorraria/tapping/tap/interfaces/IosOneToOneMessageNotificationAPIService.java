/*
 * Retrofit service that posts a notification body as JSON to the fcm/send path, relative to the
 * Retrofit base URL. It sends fixed content-type and authorization headers and returns a call
 * yielding MyResponse.
 */
package com.dorraria.tapping.tap.interfaces;

import com.dorraria.tapping.tap.pojo.IosOneToOneNotificationDataSender;
import com.dorraria.tapping.tap.pojo.MyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IosOneToOneMessageNotificationAPIService {
    @Headers({
            "Content-Type:application/json",
            "Authorization:key=YOUR_FCM_SERVER_KEY"
    })
    @POST("fcm/send")
    Call<MyResponse> sendNotification(@Body IosOneToOneNotificationDataSender body);
}
