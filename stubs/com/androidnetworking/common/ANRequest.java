// Stand-in for Fast Android Networking (not served by any registry): a request made by its builders and sent by
// OkHttp; the answer, the progress and the errors reach the listeners on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ANRequest {
    private static final String CONNECTION_ERROR = "connectionError";
    private static final String REQUEST_CANCELLED_ERROR = "requestCancelledError";
    private static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    private static final String PARSE_ERROR = "parseError";

    private final String method;
    private final String url;
    private final Map<String, String> queryParameters = new LinkedHashMap<>();
    private final Map<String, String> bodyParameters = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private JSONObject jsonBody;
    private String contentType;
    private OkHttpClient client;
    private String dirPath;
    private String fileName;
    private Object tag;
    private UploadProgressListener uploadProgressListener;
    private DownloadProgressListener downloadProgressListener;
    private volatile Call call;

    private ANRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        uploadProgressListener = listener;
        return this;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        downloadProgressListener = listener;
        return this;
    }

    /** Cancels the call under way; its listener gets an error with detail "requestCancelledError". */
    public void cancel(boolean forceCancel) {
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        start(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                final ANError error = failure(c, e);
                post(() -> listener.onError(error));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body.string();
                    if (!response.isSuccessful()) {
                        // The library's error for an HTTP error status also carries the status
                        // code (getErrorCode); this stub keeps only the detail and the body.
                        final ANError error = new ANError(RESPONSE_FROM_SERVER_ERROR, text, null);
                        post(() -> listener.onError(error));
                        return;
                    }
                    final JSONObject json = new JSONObject(text);
                    post(() -> listener.onResponse(json));
                } catch (JSONException e) {
                    final ANError error = new ANError(PARSE_ERROR, null, e);
                    post(() -> listener.onError(error));
                } catch (IOException e) {
                    onFailure(c, e);
                }
            }
        }, listener, null);
    }

    /** Writes the answer to dirPath/fileName. */
    public void startDownload(final DownloadListener listener) {
        start(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                final ANError error = failure(c, e);
                post(() -> listener.onError(error));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        final ANError error = new ANError(RESPONSE_FROM_SERVER_ERROR, body.string(), null);
                        post(() -> listener.onError(error));
                        return;
                    }
                    File file = new File(dirPath, fileName);
                    File dir = file.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot make " + dir);
                    }
                    final long total = body.contentLength();
                    long done = 0;
                    byte[] chunk = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(chunk)) != -1; ) {
                            out.write(chunk, 0, n);
                            done += n;
                            final long now = done;
                            final DownloadProgressListener progress = downloadProgressListener;
                            if (progress != null) {
                                post(() -> progress.onProgress(now, total));
                            }
                        }
                    }
                    post(listener::onDownloadComplete);
                } catch (IOException e) {
                    onFailure(c, e);
                }
            }
        }, null, listener);
    }

    private void start(Callback callback, JSONObjectRequestListener jsonListener, DownloadListener downloadListener) {
        Request request;
        try {
            request = toOkHttpRequest();
        } catch (RuntimeException e) {
            // An unusable URL: nothing can be reached.
            final ANError error = new ANError(CONNECTION_ERROR, null, e);
            post(() -> {
                if (jsonListener != null) {
                    jsonListener.onError(error);
                } else {
                    downloadListener.onError(error);
                }
            });
            return;
        }
        OkHttpClient okHttpClient = client != null ? client : new OkHttpClient();
        Call current = okHttpClient.newCall(request);
        call = current;
        current.enqueue(callback);
    }

    private Request toOkHttpRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : queryParameters.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        RequestBody body = null;
        if (!"GET".equals(method)) {
            if (jsonBody != null) {
                String type = contentType != null ? contentType : "application/json; charset=utf-8";
                body = RequestBody.create(MediaType.parse(type), jsonBody.toString());
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : bodyParameters.entrySet()) {
                    if (e.getValue() != null) {
                        form.add(e.getKey(), e.getValue());
                    }
                }
                body = form.build();
            }
            if (uploadProgressListener != null) {
                body = new ProgressBody(body, uploadProgressListener);
            }
        }
        return new Request.Builder().url(urlBuilder.build()).headers(headers.build()).method(method, body)
                .tag(tag).build();
    }

    private static ANError failure(Call c, IOException e) {
        return new ANError(c.isCanceled() ? REQUEST_CANCELLED_ERROR : CONNECTION_ERROR, null, e);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A request body that tells its listener how many bytes went out. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final UploadProgressListener listener;

        ProgressBody(RequestBody body, UploadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long sent;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    final long now = sent;
                    post(() -> listener.onProgress(now, total));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    public static class GetRequestBuilder {
        private final ANRequest request;

        public GetRequestBuilder(String url) {
            request = new ANRequest("GET", url);
        }

        public GetRequestBuilder addQueryParameter(Map<String, String> parameters) {
            if (parameters != null) {
                request.queryParameters.putAll(parameters);
            }
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            request.client = okHttpClient;
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }

    /** For POST, PUT, DELETE and PATCH: a form body, or a JSON body if one is given. */
    public static class PostRequestBuilder {
        private final ANRequest request;

        public PostRequestBuilder(String method, String url) {
            request = new ANRequest(method, url);
        }

        public PostRequestBuilder addBodyParameter(Map<String, String> parameters) {
            if (parameters != null) {
                request.bodyParameters.putAll(parameters);
            }
            return this;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            request.jsonBody = jsonObject;
            return this;
        }

        public PostRequestBuilder setContentType(String contentType) {
            request.contentType = contentType;
            return this;
        }

        public PostRequestBuilder addHeaders(String name, String value) {
            request.headers.add(name, value);
            return this;
        }

        public PostRequestBuilder setUserAgent(String userAgent) {
            request.headers.set("User-Agent", userAgent);
            return this;
        }

        public PostRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            request.client = okHttpClient;
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }

    public static class DownloadBuilder {
        private final ANRequest request;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            request = new ANRequest("GET", url);
            request.dirPath = dirPath;
            request.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            request.tag = tag;
            return this;
        }

        public DownloadBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            request.client = okHttpClient;
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }
}
