package com.alipay.mobile.common.logging.api.behavor;

/** Stand-in for the client log SDK's behaviour log (no package registry serves it). */
public interface BehavorLogger {
    void event(String type, Behavor behavor);
}
