/*
 * Plain model of one person in a list, with getters and setters and no logic. A freshly built
 * instance reads as a placeholder entry: empty id, picture URL and last message, the username "No
 * List is Found", and every match symbol at -1. Count and status values such as chatcount,
 * block_status and disableStatus are kept as strings, with no format enforced.
 */
package com.dorraria.tapping.tap.pojo;

import java.util.Date;

public class MatchPerson {
    private String userid = "";
    /**
     * The default text lets an unfilled instance be shown as an "empty list" row.
     */
    private String username = "No List is Found";
    private String picurl = "";
    private String type;
    private String fulltype;
    /**
     * Java's default of 0 applies until the setter assigns a value.
     */
    private int preferred_user;

    public String getDisableStatus() {
        return disableStatus;
    }

    public void setDisableStatus(String disableStatus) {
        this.disableStatus = disableStatus;
    }

    private String disableStatus;

    public String getBlock_status() {
        return block_status;
    }

    public void setBlock_status(String block_status) {
        this.block_status = block_status;
    }

    private String block_status;

    public String getChatcount() {
        return chatcount;
    }

    public void setChatcount(String chatcount) {
        this.chatcount = chatcount;
    }

    /**
     * Stored as a string, so callers must parse it themselves to do arithmetic.
     */
    private String chatcount;

    public String getFulltype() {
        return fulltype;
    }

    public void setFulltype(String fulltype) {
        this.fulltype = fulltype;
    }
    private String friend_status;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    public int getMatch_count() {
        return match_count;
    }

    public void setMatch_count(int match_count) {
        this.match_count = match_count;
    }

    public int getMatchsymbol_food() {
        return matchsymbol_food;
    }

    public void setMatchsymbol_food(int matchsymbol_food) {
        this.matchsymbol_food = matchsymbol_food;
    }

    public int getMatchsymbol_dating() {
        return matchsymbol_dating;
    }

    public void setMatchsymbol_dating(int matchsymbol_dating) {
        this.matchsymbol_dating = matchsymbol_dating;
    }

    public int getMatchsymbol_sports() {
        return matchsymbol_sports;
    }

    public void setMatchsymbol_sports(int matchsymbol_sports) {
        this.matchsymbol_sports = matchsymbol_sports;
    }

    public int getMatchsymbol_network() {
        return matchsymbol_network;
    }

    public void setMatchsymbol_network(int matchsymbol_network) {
        this.matchsymbol_network = matchsymbol_network;
    }

    private int match_count;

    /**
     * Starts at -1 rather than Java's default 0, so an unset symbol differs from a stored 0; the
     * other three symbols below do the same.
     */
    private int matchsymbol_food = -1;

    private int matchsymbol_dating = -1;
    private int matchsymbol_network = -1;
    private int matchsymbol_sports = -1;

    public String getLastmessage() {
        return lastmessage;
    }

    public void setLastmessage(String lastmessage) {
        this.lastmessage = lastmessage;
    }

    private String lastmessage = "";

    public int getPreferred_user() {
        return preferred_user;
    }

    public void setPreferred_user(int preferred_user) {
        this.preferred_user = preferred_user;
    }


    public Date getLastChat() {
        return lastChat;
    }

    public void setLastChat(Date lastChat) {
        this.lastChat = lastChat;
    }

    /**
     * Null until set. The getter returns the same mutable Date reference that was stored.
     */
    private Date lastChat;


    /**
     * Keeps all the field defaults above, for example username "No List is Found".
     */
    public MatchPerson() {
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
}
