/*
 * Collects a URL, an optional tag, text fields and file fields, then execute() turns them into an
 * OkHttp POST. The request is sent asynchronously on a client shared by every request. OkHttp
 * answers on its own thread; deliver() wraps the text in an okgo Response and posts it to the main
 * looper, so callbacks may touch views. execute() reads the fields without clearing them.
 */
package network.http.core;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import network.http.core.callback.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST built step by step: post(url).tag(o).params(..).isMultipart(true).execute(callback).
 * isMultipart(true) sends a multipart form; otherwise a plain form (files always go multipart).
 */
public class RequestFactory {

    /**
     * One client serves every request, so they share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;
    private Object tag;
    private boolean isMultipart;
    /**
     * LinkedHashMap keeps fields in the order they were added. Adding a key again replaces its
     * value but keeps its first position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    private RequestFactory(String url) {
        this.url = url;
    }

    public static RequestFactory post(String url) {
        return new RequestFactory(url);
    }

    public RequestFactory tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestFactory params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestFactory params(String key, File file) {
        fileParams.put(key, file);
        return this;
    }

    /**
     * @param isMultipart true sends multipart/form-data
     */
    public RequestFactory isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    public void execute(final ResponseCallback callback) {
        RequestBody body;
        // Any file forces multipart even when isMultipart is false. For example, params("a","1")
        // plus params("f", file) sends a text part a and a file part f named after the file.
        if (isMultipart || !fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                File file = entry.getValue();
                // Each file is sent as application/octet-stream under its own name. Its bytes are
                // read when the body is written, not here.
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        }
        Request request = new Request.Builder().url(url).tag(tag).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures and cancelled calls reach onError with a null body.
                deliver(callback, false, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // isSuccessful() is true for codes 200-299. Any other code still carries its
                    // body text to onError.
                    deliver(callback, response.isSuccessful(), response.body().string());
                } catch (IOException e) {
                    deliver(callback, false, null);
                } finally {
                    // Closing in finally releases the connection even when reading the body fails.
                    response.close();
                }
            }
        });
    }

    private static void deliver(final ResponseCallback callback, final boolean success, String text) {
        // The Response is built on the OkHttp thread, and the runnable only reads it. success is
        // final, so the choice made here still holds when the main thread runs the callback.
        final Response<String> response = new Response<>();
        response.setBody(text);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
