/*
 * Stand-in for the Facebook SDK's com.facebook.GraphRequestAsyncTask: runs a GraphRequest off the main
 * thread and hands the response to its callback on the main thread.
 */
package com.facebook;

import android.os.AsyncTask;

import java.util.Collections;
import java.util.List;

public class GraphRequestAsyncTask extends AsyncTask<Void, Void, List<GraphResponse>> {
    private final GraphRequest request;

    GraphRequestAsyncTask(GraphRequest request) {
        this.request = request;
    }

    @Override
    protected List<GraphResponse> doInBackground(Void... params) {
        return Collections.singletonList(request.executeAndWait());
    }

    @Override
    protected void onPostExecute(List<GraphResponse> responses) {
        request.deliver(responses.get(0));
    }
}
