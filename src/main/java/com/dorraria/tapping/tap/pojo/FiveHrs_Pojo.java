/*
 * Realm-stored record pairing a user id string with a saved time held as a long. It has plain
 * getters and setters with no validation.
 */
package com.dorraria.tapping.tap.pojo;

import io.realm.RealmObject;

public class FiveHrs_Pojo extends RealmObject {
   private String userid;
   private long timesaved;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public long getTimesaved() {
        return timesaved;
    }

    public void setTimesaved(long timesaved) {
        this.timesaved = timesaved;
    }
}
