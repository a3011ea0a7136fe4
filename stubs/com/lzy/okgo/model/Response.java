/*
 * Stand-in for OkGo's com.lzy.okgo.model.Response<T> (the OkGo library is served by no registry here).
 * Only what the app and network.http.core.RequestFactory use: the body of a finished request.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private T body;

    public T body() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
