package network.http.core.callback;

import com.lzy.okgo.model.Response;

/**
 * Result of a RequestFactory request, delivered on the main thread.
 */
public interface ResponseCallback {
    /**
     * HTTP 2xx; the body is the response text.
     */
    void onSuccess(Response<String> response);

    /**
     * Network failure (body null) or a non-2xx answer (body is its text).
     */
    void onError(Response<String> response);
}
