package com.taobao.orange;

/** Told that a namespace changed, and whether the values came from the local cache. */
public interface OrangeConfigListenerV1 {
    void onConfigUpdate(String namespace, boolean fromCache);
}
