/*
 * Single no-argument callback used to report a change of state.
 */
package com.youku.playhistory.lifecycle.callback;

public interface LifecycleListener
{
    void onStateChanged();
}
