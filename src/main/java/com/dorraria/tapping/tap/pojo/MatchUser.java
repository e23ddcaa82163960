package com.dorraria.tapping.tap.pojo;

/**
 * A row of the friends table. A bare instance is a blank row: empty id, name and picture, and
 * symbol 0 (no category icon, no click). matchsymbol is a drawable id, or -1 for a section header.
 */
public class MatchUser {
    private String userid = "";
    private String username = "";
    private String picurl = "";
    private int matchsymbol;

    public MatchUser() {
    }

    public MatchUser(String userid, String username, String picurl, int matchsymbol) {
        this.userid = userid;
        this.username = username;
        this.picurl = picurl;
        this.matchsymbol = matchsymbol;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getMatchsymbol() {
        return matchsymbol;
    }

    public void setMatchsymbol(int matchsymbol) {
        this.matchsymbol = matchsymbol;
    }
}
