/*
 * Replacement for Fast Android Networking's ANRequest and its builders (small replacement): the request
 * is sent with OkHttp on a background thread, the answer parsed with org.json, and the listener called
 * on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.internal.InternalNetworking;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Builders collect the URL, an optional client, and form or multipart fields into an ANRequest;
 * getAsJSONObject wraps the call in a Job queued on one shared three-thread pool, whose queue runs
 * the Priority with the larger ordinal first and, among equal priorities, the lower sequence
 * number. The worker builds an OkHttp request (a GET without a body, a form POST, or a multipart
 * POST), using the request's own client or else InternalNetworking's. A status outside 200 to 299,
 * a body that is not a JSON object, or an IOException or IllegalArgumentException each reach the
 * listener as an ANError instead of a result.
 */
public class ANRequest {

    private static final int GET = 0;
    private static final int POST = 1;
    private static final int MULTIPART = 2;

    /**
     * Three daemon threads; waiting requests start by priority, then in the order they were made.
     */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(3, 3, 0, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), r -> {
                Thread thread = new Thread(r, "AndroidNetworking");
                thread.setDaemon(true);
                return thread;
            });
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final int method;
    private final String url;
    private final Object tag;
    private final Priority priority;
    private final OkHttpClient okHttpClient;
    private final Map<String, String> bodyParameters;
    private final Map<String, File> multipartFiles;

    private ANRequest(int method, String url, Object tag, Priority priority, OkHttpClient okHttpClient,
                      Map<String, String> bodyParameters, Map<String, File> multipartFiles) {
        this.method = method;
        this.url = url;
        this.tag = tag;
        this.priority = priority;
        this.okHttpClient = okHttpClient;
        this.bodyParameters = bodyParameters;
        this.multipartFiles = multipartFiles;
    }

    public void getAsJSONObject(final JSONObjectRequestListener requestListener) {
        EXECUTOR.execute(new Job(priority, () -> {
            JSONObject json = null;
            ANError error;
            try {
                String body;
                int code;
                try (Response response = client().newCall(toOkHttpRequest()).execute()) {
                    ResponseBody responseBody = response.body();
                    body = responseBody == null ? "" : responseBody.string();
                    code = response.code();
                }
                if (code < 200 || code > 299) {
                    error = new ANError("responseFromServerError " + code + ": " + body);
                } else {
                    try {
                        json = new JSONObject(body);
                        error = null;
                    } catch (JSONException e) {
                        error = new ANError("parseError " + code + ": " + body, e);
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                error = new ANError("connectionError: " + e, e);
            }
            final JSONObject result = json;
            final ANError failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure == null) {
                    requestListener.onResponse(result);
                } else {
                    requestListener.onError(failure);
                }
            });
        }));
    }

    private OkHttpClient client() {
        return okHttpClient != null ? okHttpClient : InternalNetworking.getClient();
    }

    private Request toOkHttpRequest() {
        Request.Builder builder = new Request.Builder().url(url);
        if (tag != null) {
            builder.tag(tag);
        }
        if (method == POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : bodyParameters.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            builder.post(form.build());
        } else if (method == MULTIPART) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : bodyParameters.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : multipartFiles.entrySet()) {
                File file = entry.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
            builder.post(multipart.build());
        }
        return builder.build();
    }

    private static final class Job implements Runnable, Comparable<Job> {
        private final Priority priority;
        private final long sequence = SEQUENCE.getAndIncrement();
        private final Runnable work;

        Job(Priority priority, Runnable work) {
            this.priority = priority;
            this.work = work;
        }

        @Override
        public void run() {
            work.run();
        }

        @Override
        public int compareTo(Job other) {
            if (priority != other.priority) {
                return other.priority.ordinal() - priority.ordinal();
            }
            return Long.compare(sequence, other.sequence);
        }
    }

    public static class GetRequestBuilder {
        final String url;
        Object tag;
        Priority priority = Priority.MEDIUM;
        OkHttpClient okHttpClient;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(GET, url, tag, priority, okHttpClient, null, null);
        }
    }

    public static class PostRequestBuilder {
        final String url;
        OkHttpClient okHttpClient;
        final Map<String, String> bodyParameters = new LinkedHashMap<>();

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        public ANRequest build() {
            // Tag and priority are fixed here to none and MEDIUM, whereas Fast Android
            // Networking's PostRequestBuilder also offers setTag and setPriority.
            return new ANRequest(POST, url, null, Priority.MEDIUM, okHttpClient, bodyParameters, null);
        }
    }

    public static class MultiPartBuilder {
        final String url;
        Priority priority = Priority.MEDIUM;
        OkHttpClient okHttpClient;
        final Map<String, String> multipartParameters = new LinkedHashMap<>();
        final Map<String, File> multipartFiles = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public MultiPartBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            multipartParameters.put(key, value);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            multipartFiles.put(key, file);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(MULTIPART, url, null, priority, okHttpClient, multipartParameters, multipartFiles);
        }
    }
}
