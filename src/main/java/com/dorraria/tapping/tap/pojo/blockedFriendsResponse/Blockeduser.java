package com.dorraria.tapping.tap.pojo.blockedFriendsResponse;

import com.google.gson.annotations.SerializedName;

/**
 * A user the current user blocked: to_id is the blocked user's id.
 */
public class Blockeduser {
    @SerializedName("to_id")
    private String toId;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;

    public String getToId() {
        return toId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
