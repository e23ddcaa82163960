/*
 * Gson-serialized request body that puts the message payload under the JSON key "notification" and
 * the recipient under "to". The payload type is the same as in OneToOneNotificationDataSender;
 * only the key differs.
 */
package com.dorraria.tapping.tap.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IosOneToOneNotificationDataSender {
    @SerializedName("notification")
    @Expose
    public OneToOneMessageNotificationData androidOneToOneMessageNotificationData;
    @SerializedName("to")
    @Expose
    public String to;

    public IosOneToOneNotificationDataSender(OneToOneMessageNotificationData androidOneToOneMessageNotificationData, String to) {
        this.androidOneToOneMessageNotificationData = androidOneToOneMessageNotificationData;
        this.to = to;
    }
}
