/*
 * postFromDate turns a param map into a form body, enqueues it on a shared client and relays the
 * outcome to a callback on the main thread. Transport errors and failures while reading the body
 * both arrive as onFailure. Any HTTP status, error codes included, arrives as onResponse with the
 * body text, so callers must check errno themselves.
 */
package lanlaro.com.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import lanlaro.com.utils.LogCat;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts forms with one shared OkHttp client. Both callbacks run on the main thread.
 */
public class OkhttpUtils {

    /**
     * One client for every call, so connections and threads are pooled across requests.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Callbacks are posted to the main looper, so they may update views directly.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface RequestCallBack {
        void onFailure(Call call, IOException e);

        void onResponse(String body);
    }

    /**
     * Posts params as an x-www-form-urlencoded form; each value is sent as its text. The request
     * carries tag as its OkHttp tag.
     */
    public static void postFromDate(final String tag, String url, Map<String, ?> params, final RequestCallBack cb) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // String.valueOf turns a null value into the text null instead of dropping the key.
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        LogCat.i(tag, "POST " + url);
        // enqueue returns at once; the two methods below run on OkHttp's worker threads and hop to
        // the main thread through mainHandler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final String body;
                try {
                    // Reads the whole body into memory on the worker thread, because the body
                    // cannot be read after the response is closed in finally.
                    body = response.body().string();
                } catch (final IOException e) {
                    // Reuses the failure path, so the caller gets exactly one onFailure on the
                    // main thread; the finally block still closes the response.
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onResponse(body);
                    }
                });
            }
        });
    }
}
