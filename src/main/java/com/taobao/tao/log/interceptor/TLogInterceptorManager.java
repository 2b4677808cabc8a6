package com.taobao.tao.log.interceptor;

import com.taobao.opentracing.api.Span;

/**
 * Hands span logs to their interceptors. Stand-in of the log SDK: no span log is intercepted in
 * this build, so nothing is handed on.
 */
public class TLogInterceptorManager {
    public static void c(ISpanLogCallback callback, Span span) {
    }
}
