/*
 * Gson reads the status and the country list. A missing key leaves its field null, so check the
 * list before iterating it.
 */
package com.dorraria.tapping.tap.pojo.countriesResponse;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

/**
 * The countries response: {"status": ..., "countries": [{"country": ...}]}.
 */
public class CountriesResponse {
    @SerializedName("status")
    private String status;
    /**
     * Entries keep the order of the JSON array.
     */
    @SerializedName("countries")
    private LinkedList<Country> countries;

    public String getStatus() {
        return status;
    }

    public LinkedList<Country> getCountries() {
        return countries;
    }
}
