/*
 * Stand-in for the Facebook SDK's com.facebook.GraphResponse: the answer to a GraphRequest.
 */
package com.facebook;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    /** The answer's JSON; null when the request failed. */
    @Nullable
    public final JSONObject getJSONObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return "{GraphResponse: " + (error != null ? "error: " + error : jsonObject) + "}";
    }
}
