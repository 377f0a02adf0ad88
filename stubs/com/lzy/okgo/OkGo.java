/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: only the members that the app
 * calls, handing the requests on to OkHttp.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    public static final OkHttpClient client = new OkHttpClient();

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }
}
