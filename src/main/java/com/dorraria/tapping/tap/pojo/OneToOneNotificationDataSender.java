/*
 * Gson-serialized request body that puts the message payload under the JSON key "data" and the
 * recipient under "to". Apart from that key, it matches IosOneToOneNotificationDataSender.
 */
package com.dorraria.tapping.tap.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OneToOneNotificationDataSender {
    @SerializedName("data")
    @Expose
    public OneToOneMessageNotificationData androidOneToOneMessageNotificationData;
    @SerializedName("to")
    @Expose
    public String to;

    public OneToOneNotificationDataSender(OneToOneMessageNotificationData androidOneToOneMessageNotificationData, String to) {
        this.androidOneToOneMessageNotificationData = androidOneToOneMessageNotificationData;
        this.to = to;
    }
}
