/*
 * Singleton HTTP listener for responses on a second request path. Each non-null response is passed
 * to the f recorder, and a cver in its map that is larger than the stored value is handed to the
 * shared c.a.c instance. On success it first checks flow_limit. Unless that value is exactly
 * "false", it posts message 0 with the type and size to the handler from e.b.a(). It then
 * increments a counter on the recorder. The task callback copies the request's f map into the
 * response map, clears it and forwards the response to a_2.d.
 */
package com.efs.sdk.base.a.a;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.efs.sdk.base.a.i.f;
import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpResponse;

import java.util.Map;

public final class d extends AbsHttpListener {

    static final class a_2 {
        static final d a = new d();
    }

    private d(){

    }
    public static d c() {
        return a_2.a;
    }

    @Override
    public final void a(@Nullable HttpResponse httpResponse) {
        if (com.efs.sdk.base.a.d.a_2.e.d()) {
            if (httpResponse != null) {
                httpResponse.toString();
            }
            com.efs.sdk.base.a.d.a_2.e.d();
        }
        if (httpResponse == null) {
            return;
        }

        d(httpResponse);

        e(httpResponse);
    }

    private static void e(HttpResponse httpResponse) {
        if (!httpResponse.d.containsKey("cver")) {
            return;
        }
        String serverCver = httpResponse.d.get("cver");
        if (TextUtils.isEmpty(serverCver)) {
            return;
        }
        int cver = Integer.parseInt(serverCver);
        // Only a strictly larger cver updates the stored one: if 5 is stored, a server value of 5
        // changes nothing, while 6 calls c(6).
        if (cver > com.efs.sdk.base.a.c.a.c.a().c_3.a) {
            com.efs.sdk.base.a.c.a.c.a().c(cver);
        }
    }

    @Override
    public final void b(@NonNull HttpResponse httpResponse) {
        // Flow limiting applies when flow_limit is absent or holds anything other than exactly
        // "false"; for example, "true" or "FALSE" both trigger it.
        if(!httpResponse.d.containsKey("flow_limit")||
                !Boolean.FALSE.toString().equals((String) httpResponse.d.get("flow_limit"))) {
            // limit flow
            String type = "";
            // Type defaults to an empty string and size to 0 when their keys are missing or size
            // is empty; a non-numeric size makes parseInt throw.
            int size = 0;
            if (httpResponse.d.containsKey("type")) {
                type = httpResponse.d.get("type");
            }
            if (httpResponse.d.containsKey("size")) {
                String sizeStr = httpResponse.d.get("size");
                if (!TextUtils.isEmpty(sizeStr)) {
                    size = Integer.parseInt(sizeStr);
                }
            }
            Handler handler = com.efs.sdk.base.a.e.b.a();
            // The handler receives what 0, with the limited type in obj and the size in arg1.
            Message message = Message.obtain();
            message.what = 0;
            message.obj = type;
            message.arg1 = size;
            handler.sendMessage(message);
        }
        // end limit flow

        d(httpResponse);

        // This counter is incremented only on the success path, after the status has been passed
        // to the recorder.
        f.a_2.a().c.d.incrementAndGet();

        e(httpResponse);

        if (com.efs.sdk.base.a.d.a_2.e.d()) {
            httpResponse.toString();
            com.efs.sdk.base.a.d.a_2.e.d();
        }
    }

    @Override
    public final void a(@NonNull com.efs.sdk.base.a.h.a.c task, @Nullable Object object) {
        HttpResponse response = (HttpResponse) object;
        if (response != null) {
            // 将task的请求header合并到响应中
            com.efs.sdk.base.a.h.b.b request = (com.efs.sdk.base.a.h.b.b) task;
            ((Map) response.d).putAll(request.f);
            request.f.clear();
            com.efs.sdk.base.a.a.a_2 instance = com.efs.sdk.base.a.a.a_2.a_3.a;
            com.efs.sdk.base.a.a.a_2.d(response);
        }
    }

    private static void d(HttpResponse httpResponse) {
        f.a_2.a().b(String.valueOf(httpResponse.b), httpResponse.a(),
                httpResponse.b());
    }
}
