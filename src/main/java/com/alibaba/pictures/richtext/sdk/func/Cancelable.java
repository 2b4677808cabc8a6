package com.alibaba.pictures.richtext.sdk.func;

/** Work that can be stopped before it ends. */
public interface Cancelable {
    void cancel();
}
