/*
 * Wraps one country name, which Gson fills from the "country" key.
 */
package com.dorraria.tapping.tap.pojo.countriesResponse;

import com.google.gson.annotations.SerializedName;

public class Country {
    @SerializedName("country")
    private String country;

    public String getCountry() {
        return country;
    }
}
