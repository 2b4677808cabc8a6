/*
 * Single no-argument callback used to signal that an event occurred.
 */
package com.youku.playhistory.lifecycle.callback;

public interface LifecycleCallback
{
    void onEvent();
}
