/*
 * Realm-stored record keyed by a user id string, with four boolean flags, each false until its
 * setter is called. The getters and setters pass values through without checks. Only the four
 * flags listed here exist, so adding a category means adding a field and its accessors.
 */
package com.dorraria.tapping.tap.pojo;

import io.realm.RealmObject;

public class Match_Spinner_Pojo extends RealmObject {
    private String userid;
    private boolean foodpresent;
    private boolean networkpresent;
    private boolean sportpresent;
    private boolean datingpresent;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public boolean isFoodpresent() {
        return foodpresent;
    }

    public void setFoodpresent(boolean foodpresent) {
        this.foodpresent = foodpresent;
    }

    public boolean isNetworkpresent() {
        return networkpresent;
    }

    public void setNetworkpresent(boolean networkpresent) {
        this.networkpresent = networkpresent;
    }

    public boolean isSportpresent() {
        return sportpresent;
    }

    public void setSportpresent(boolean sportpresent) {
        this.sportpresent = sportpresent;
    }

    public boolean isDatingpresent() {
        return datingpresent;
    }

    public void setDatingpresent(boolean datingpresent) {
        this.datingpresent = datingpresent;
    }
}
