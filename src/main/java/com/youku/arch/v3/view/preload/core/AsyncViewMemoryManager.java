package com.youku.arch.v3.view.preload.core;

import com.youku.arch.v3.view.preload.AsyncViewHelper;

/**
 * Drops the views made ahead of time when memory runs low.
 */
public class AsyncViewMemoryManager implements MemoryStateListener {

    public static void handleLowMemory(AsyncViewMemoryManager manager) {
        manager.onLowMemory();
    }

    @Override
    public void onLowMemory() {
        AsyncViewHelper.getInstance().clear();
    }
}
