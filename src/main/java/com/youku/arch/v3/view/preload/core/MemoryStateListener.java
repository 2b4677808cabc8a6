/*
 * Low-memory callback; AsyncViewMemoryManager answers it by clearing pooled views.
 */
package com.youku.arch.v3.view.preload.core;

public interface MemoryStateListener {

    void onLowMemory();
}
