/*
 * Each of the five levels has the same three forms (message parts, one message, or a tag and a
 * message); only warn and error add a form that also takes a throwable.
 */
package com.taobao.android.dinamicx.log;

/**
 * Where DinamicX writes its remote-debug log lines, by level (module, then message parts; errors
 * and warnings may carry a throwable).
 */
public interface IDXRemoteDebugLog {

    void logv(String module, String... messages);

    /**
     * A call with exactly one message string binds here rather than to the varargs form, since
     * Java tries fixed-arity overloads first.
     */
    void logv(String module, String message);

    void logv(String module, String tag, String message);

    void logd(String module, String... messages);

    void logd(String module, String message);

    void logd(String module, String tag, String message);

    void logi(String module, String... messages);

    void logi(String module, String message);

    void logi(String module, String tag, String message);

    void logw(String module, String... messages);

    void logw(String module, String message);

    void logw(String module, String tag, String message);

    void logw(String module, String message, Throwable throwable);

    void loge(String module, String... messages);

    void loge(String module, String message);

    void loge(String module, String tag, String message);

    void loge(String module, String message, Throwable throwable);
}
