/*
 * Retrofit service that posts a OneToOneNotificationDataSender as JSON to fcm/send with fixed
 * headers. Unlike the iOS variant, its body carries the payload under the "data" key.
 */
package com.dorraria.tapping.tap.interfaces;

import com.dorraria.tapping.tap.pojo.MyResponse;
import com.dorraria.tapping.tap.pojo.OneToOneNotificationDataSender;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OneToOneMessageNotificationAPIService {
    @Headers({
            "Content-Type:application/json",
            "Authorization:key=YOUR_FCM_SERVER_KEY"
    })
    @POST("fcm/send")
    Call<MyResponse> sendNotification(@Body OneToOneNotificationDataSender body);
}
