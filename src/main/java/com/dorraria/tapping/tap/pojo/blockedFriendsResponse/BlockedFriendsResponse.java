/*
 * Gson fills both fields from the response. A field whose key is missing stays null, so check the
 * blocked list for null before iterating it.
 */
package com.dorraria.tapping.tap.pojo.blockedFriendsResponse;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

/**
 * The blockedusers response: {"status": ..., "blockedusers": [{"to_id", "name", "image"}]}.
 */
public class BlockedFriendsResponse {
    @SerializedName("status")
    private String status;
    /**
     * Gson builds a LinkedList here because that is the declared type.
     */
    @SerializedName("blockedusers")
    private LinkedList<Blockeduser> listOfBlockedUsers;

    public String getStatus() {
        return status;
    }

    public LinkedList<Blockeduser> getListOfBlockedUsers() {
        return listOfBlockedUsers;
    }
}
