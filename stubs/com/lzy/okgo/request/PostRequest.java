/*
 * Stand-in for OkGo's POST request (com.lzy.okgo): sends through OkHttp and calls back on the
 * main thread, unless the call was cancelled; onError when the server can't be reached or answers
 * other than 2xx.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends through OkHttp's shared client and posts every outcome to the main thread; unlike OkGo,
 * whose callbacks also get onStart and onFinish around each request, this stub only ever calls
 * onSuccess or onError.
 */
public class PostRequest<T> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Request.Builder builder;

    public PostRequest(String url) {
        builder = new Request.Builder().url(url);
    }

    public PostRequest<T> tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public PostRequest<T> upJson(String json) {
        builder.post(RequestBody.create(JSON, json));
        return this;
    }

    public void execute(final StringCallback callback) {
        Call call = OkGo.client.newCall(builder.build());
        OkGo.pendingCalls.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, new Response<String>(-1, null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                Response<String> result = new Response<String>(response.code(), response.body().string());
                deliver(call, callback, result, response.isSuccessful());
            }
        });
    }

    private static void deliver(final Call call, final StringCallback callback, final Response<String> response, final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OkGo.pendingCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
