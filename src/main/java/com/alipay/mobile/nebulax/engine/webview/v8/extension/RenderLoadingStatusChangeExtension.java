/*
 * Tracks one render-loading status and notifies the listeners that are waiting for particular
 * status codes. A status change notifies only the listeners registered under exactly that code. A
 * registration whose target has already been reached, or passed, is answered at once and not
 * stored. All reads and writes of the map and the status go through one lock.
 */
package com.alipay.mobile.nebulax.engine.webview.v8.extension;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.nebulax.engine.webview.v8.RenderLoadingStatusChangePoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RenderLoadingStatusChangeExtension implements RenderLoadingStatusChangePoint {


    /**
     * Keyed by target status code. The lists are plain ArrayLists, changed only while holding the
     * lock.
     */
    private Map<Integer,List<LoadingStatusChangeListener>> listenersByCode = new ConcurrentHashMap<>();


    private Object lock = new Object();

    /**
     * Starts at 0, so any registration with a target of 0 or less fires immediately.
     */
    private volatile int currentStatus = 0;

    @Override
    public void onLoadingStatusChanged(Page page, int newStatus, Object data) {
        synchronized (lock) {
            // Only listeners for exactly newStatus are notified. Listeners are not removed
            // afterwards, so they fire again if the same status repeats. A listener waiting for 2
            // is not called when the status jumps from 1 to 3.
            List<LoadingStatusChangeListener> forCode = listenersByCode.get(newStatus);
            if (!CollectionUtils.isEmpty(forCode)) {
                // copy一份用于遍历通知，防止搜有监听用List被修改
                forCode = new ArrayList<>(forCode);
                // 用正向遍历
                for(LoadingStatusChangeListener listener : forCode) {
                    // Callbacks run while holding the lock. Because the lock is reentrant, a
                    // listener may register or unregister from inside the callback on the same
                    // thread.
                    listener.onChange(page, newStatus);
                }
            }
            // Updated after the callbacks, so listeners still see the previous status during
            // notification.
            currentStatus = newStatus;
        }

    }

    @Override
    public void registerStatusListenerForStatusCode(Page page, LoadingStatusChangeListener listener, int targetStatusCode) {
        synchronized (lock) {
            // For example, with the status at 3 and a target of 2, the listener is called with 3
            // and the given page, and is not kept.
            if (currentStatus >= targetStatusCode) {
                listener.onChange(page, currentStatus);
                return;
            }
            // 注册在对应code的通知链上
            List<LoadingStatusChangeListener> forTarget = listenersByCode.get(targetStatusCode);
            if (forTarget == null) {
                forTarget = new ArrayList<>();
                listenersByCode.put(targetStatusCode, forTarget);
            }
            // A duplicate listener is not added again. The Throwable is only there to log a stack
            // trace.
            if (!forTarget.contains(listener)) {
                forTarget.add(listener);
            } else {
                RVLogger.e("AriverPermission:RenderLoadingStatusChangeExtension", "JUST print,registerStatusListenerForStatusCode the same listener :"
                    , new Throwable());
            }

        }
    }

    @Override
    public void unRegisterStatusListener(LoadingStatusChangeListener listener, int targetStatusCode) {
        synchronized (lock) {
            List<LoadingStatusChangeListener> forTarget = listenersByCode.get(targetStatusCode);
            // Removes one occurrence. A list left empty stays in the map.
            if (forTarget != null && forTarget.contains(listener)) {
                forTarget.remove(listener);
            }
        }
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }
}
