/*
 * Singleton HTTP listener that passes each response's status data to the recorder from f.a_2.a()
 * through d. On a successful response whose map d holds a non-empty cver, it also adds a
 * config_coverage log carrying that number. The task callback forwards a non-null response to
 * com.efs.sdk.base.a.a.a_2.d.
 */
package com.efs.sdk.base.a.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.efs.sdk.base.a.i.f;
import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.protocol.record.AbsRecordLog;

public final class b extends AbsHttpListener {
    /**
     * Holder class: the single instance is created when a_2 is first loaded, so creation is lazy
     * and happens once under class initialisation.
     */
    static final class a_2 {
        private static final b a = new b() ;
    }

    private b(){

    }

    public static b c() {
        return a_2.a;
    }

    @Override
    public final void a(@Nullable HttpResponse httpResponse) {
        if (httpResponse == null) {
            return;
        }
        d(httpResponse);
    }

    @Override
    public final void b(@NonNull HttpResponse httpResponse) {
        d(httpResponse);
        // 插入拉取配置覆盖日志
        if (httpResponse.d.containsKey("cver")) {
            String serverCver = httpResponse.d.get("cver");
            if (!TextUtils.isEmpty(serverCver)) {
                // Integer.parseInt throws NumberFormatException on a non-numeric cver, and that
                // exception is not caught here.
                int cver = Integer.parseInt(serverCver);
                // 拉取配置成功返回，插入拉取配置覆盖日志，带上cver
                f recorder = f.a_2.a();
                // The coverage log is added only when the recorder's b is set and the e.d flag is
                // true.
                if (recorder.b != null && com.efs.sdk.base.a.d.a_2.e.d) {
                    AbsRecordLog log = new com.efs.sdk.base.a.i.b("efs_core", "config_coverage", recorder.a.c);
                    log.a("cver", cver);
                    recorder.b.a(log);
                }
            }
        }
    }

    /**
     * Passes the response's b field as a string together with its a() and b() values to the
     * recorder's b method.
     */
    private static void d(@NonNull HttpResponse httpResponse) {
        f.a_2.a().b(String.valueOf(httpResponse.b), httpResponse.a(),
                httpResponse.b());
    }

    @Override
    public final void a(@NonNull com.efs.sdk.base.a.h.a.c task, @Nullable Object object) {
        HttpResponse response = (HttpResponse) object;
        if (response != null) {
            com.efs.sdk.base.a.a.a_2 instance = com.efs.sdk.base.a.a.a_2.a_3.a;
            com.efs.sdk.base.a.a.a_2.d(response);
        }
    }
}
