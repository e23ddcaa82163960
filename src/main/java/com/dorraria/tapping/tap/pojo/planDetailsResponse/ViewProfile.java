package com.dorraria.tapping.tap.pojo.planDetailsResponse;

import com.google.gson.annotations.SerializedName;

/**
 * plan: the plan's name; plan_days: what is left of it. Either is null when the server leaves it out.
 */
public class ViewProfile {
    @SerializedName("plan")
    private String plan;
    @SerializedName("plan_days")
    private String planDays;

    public String getPlan() {
        return plan;
    }

    public String getPlanDays() {
        return planDays;
    }
}
