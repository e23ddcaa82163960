package com.dorraria.tapping.tap;

import com.dorraria.tapping.tap.pojo.Conversion_Pojo;

import java.util.Date;

/**
 * One message of ChatActivity's chat, as stored by MessageDataSource. ChatActivity's list
 * (ChatListViewAdapter) shows it as a Conversion_Pojo: its text, its receiver and its time in seconds.
 */
public class Message extends Conversion_Pojo {
    private Date date;
    private String text;
    private String sender;
    private String senderId;
    private String recieverId;
    private String reciever;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getRecieverId() {
        return recieverId;
    }

    public void setRecieverId(String recieverId) {
        this.recieverId = recieverId;
    }

    public String getReciever() {
        return reciever;
    }

    public void setReciever(String reciever) {
        this.reciever = reciever;
    }

    @Override
    public String getContent() {
        return text;
    }

    @Override
    public String getToID() {
        return recieverId;
    }

    @Override
    public long getTimeStamp() {
        return date == null ? 0 : date.getTime() / 1000;
    }
}
