/*
 * Carries the fields of one chat push. Gson writes each field under its SerializedName key, and
 * Expose keeps the field in the output when the Gson instance is built to include only exposed
 * fields.
 */
package com.dorraria.tapping.tap.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The chat notification's payload, sent under "data" (Android) or "notification" (iOS).
 */
public class OneToOneMessageNotificationData {
    @SerializedName("icon")
    @Expose
    public int icon;
    @SerializedName("body")
    @Expose
    public String body;
    /**
     * MyFirebaseMessagingService reads the keys "title" and "body" from the push data, so renaming
     * either key leaves that notification line blank.
     */
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("username")
    @Expose
    public String username;
    @SerializedName("senderId")
    @Expose
    public String senderId;
    @SerializedName("receiverId")
    @Expose
    public String receiverId;
    @SerializedName("receiverName")
    @Expose
    public String receiverName;
    @SerializedName("senderName")
    @Expose
    public String senderName;
    @SerializedName("badge")
    @Expose
    public int badge;

    /**
     * The arguments follow field order, with the two ints first and last. The eight Strings in
     * between cannot be told apart by the compiler, so swapping two of them still compiles.
     */
    public OneToOneMessageNotificationData(int icon, String body, String title, String message, String username,
                                           String senderId, String receiverId, String receiverName, String senderName, int badge) {
        this.icon = icon;
        this.body = body;
        this.title = title;
        this.message = message;
        this.username = username;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.receiverName = receiverName;
        this.senderName = senderName;
        this.badge = badge;
    }
}
