package com.taobao.orange;

import java.util.Map;

/** Told of a namespace's configs when they change. */
public interface OConfigListener {
    void onConfigUpdate(String namespace, Map<String, String> configs);
}
