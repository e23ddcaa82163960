/*
 * Holds one chat message's fields as a plain bean with getters and setters, so Firebase can map a
 * snapshot onto it by property name and write it back the same way.
 */
package com.dorraria.tapping.tap.pojo;

/**
 * One chat message as stored in Firebase under conversations/<id>/<key>. timeStamp is in seconds.
 */
public class Conversion_Pojo {
    private String type;
    private String content;
    private String fromID;
    private String toID;
    /**
     * This value is in seconds, so multiply it by 1000 before comparing it with
     * System.currentTimeMillis().
     */
    private long timeStamp;
    /**
     * This stays false until setRead(true) is called.
     */
    private boolean read;

    /**
     * Firebase's data mapping needs this no-argument constructor to build instances before it
     * fills them through the setters.
     */
    public Conversion_Pojo() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromID() {
        return fromID;
    }

    public void setFromID(String fromID) {
        this.fromID = fromID;
    }

    public String getToID() {
        return toID;
    }

    public void setToID(String toID) {
        this.toID = toID;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
