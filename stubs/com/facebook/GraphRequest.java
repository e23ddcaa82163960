/*
 * Stand-in for the Facebook SDK's com.facebook.GraphRequest: a Graph API call. No Facebook server here: the
 * stand-in answers the two calls the app makes from the token's own account - GET me (the "fields"
 * parameter, default id,name; email only with the email permission) and DELETE me/permissions (revokes
 * the token) - and fails anything else, or any call with no token or a revoked one.
 */
package com.facebook;

import android.os.AsyncTask;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls the app does not make, anything that is not GET me or DELETE me/permissions, fail with an
 * error response instead of reaching a server.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.httpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    public final void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    public final GraphRequestAsyncTask executeAsync() {
        GraphRequestAsyncTask task = new GraphRequestAsyncTask(this);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return task;
    }

    GraphResponse executeAndWait() {
        if (accessToken == null || accessToken.revoked) {
            return new GraphResponse(null, "An active access token must be used");
        }
        String path = graphPath == null ? "" : graphPath.replaceAll("^/+|/+$", "");
        try {
            if (path.equals("me") && httpMethod == HttpMethod.GET) {
                JSONObject me = new JSONObject();
                // Requested fields other than id, name and email are skipped without an error,
                // unlike the Graph API, which rejects a field that does not exist.
                for (String field : parameters.getString("fields", "id,name").split(",")) {
                    field = field.trim();
                    if (field.equals("id")) {
                        me.put("id", accessToken.userId);
                    } else if (field.equals("name")) {
                        me.put("name", accessToken.name);
                    } else if (field.equals("email") && accessToken.getPermissions().contains("email")) {
                        me.put("email", accessToken.email);
                    }
                }
                return new GraphResponse(me, null);
            }
            if (path.equals("me/permissions") && httpMethod == HttpMethod.DELETE) {
                accessToken.revoked = true;
                return new GraphResponse(new JSONObject().put("success", true), null);
            }
        } catch (JSONException e) {
            return new GraphResponse(null, e.toString());
        }
        return new GraphResponse(null, "Unsupported " + httpMethod + " request: " + graphPath);
    }

    void deliver(GraphResponse response) {
        if (callback != null) {
            callback.onCompleted(response);
        }
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
