package com.taobao.tao.log.interceptor;

/**
 * A receiver of span logs (tracing spans written to the log). Stand-in of the log SDK: no span
 * log is intercepted in this build.
 */
public interface ISpanLogCallback {
}
