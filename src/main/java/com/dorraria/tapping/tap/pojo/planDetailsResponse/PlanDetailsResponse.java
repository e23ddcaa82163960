package com.dorraria.tapping.tap.pojo.planDetailsResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The user's plan, read from the "viewprofile" object of the response.
 */
public class PlanDetailsResponse {
    @SerializedName("viewprofile")
    private ViewProfile viewProfile;

    public ViewProfile getViewProfile() {
        return viewProfile;
    }
}
