/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: only the members that the app
 * calls, handing the requests on to OkHttp.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    public static final OkHttpClient client = new OkHttpClient();

    /**
     * Calls whose callback has not run yet.
     */
    public static final List<Call> pendingCalls = Collections.synchronizedList(new ArrayList<Call>());

    private static final OkGo instance = new OkGo();

    public static OkGo getInstance() {
        return instance;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }

    /**
     * Cancels the calls made with this tag; their callbacks don't run.
     */
    public void cancelTag(Object tag) {
        synchronized (pendingCalls) {
            for (Call call : pendingCalls) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }
}
