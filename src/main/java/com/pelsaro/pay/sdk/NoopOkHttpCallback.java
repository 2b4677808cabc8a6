/*
 * OkHttp Callback whose onFailure and onResponse do nothing, so any call enqueued with it has its
 * outcome ignored.
 */
package com.pelsaro.pay.sdk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class NoopOkHttpCallback implements Callback {
    public void onFailure(Call call, IOException e) {
    }

    public void onResponse(Call call, Response response) throws IOException {
    }
}
