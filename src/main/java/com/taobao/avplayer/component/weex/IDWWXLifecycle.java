/*
 * Single-callback hook that DWWXSDKInstance forwards to its listeners.
 */
package com.taobao.avplayer.component.weex;

public interface IDWWXLifecycle {
    void notifyLifecycle();
}
