// Stand-in for the long-link sync SDK's service (no package registry serves it): registrations and
// callbacks are kept in memory; with no link the state is always "not connected" and nothing is sent.
package com.alipay.mobile.rome.syncservice.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LongLinkSyncService {

    private final Set<String> bizs = new HashSet<>();
    private final Map<String, ISyncCallback> callbacks = new HashMap<>();

    public synchronized void registerBiz(String biz) {
        bizs.add(biz);
    }

    public synchronized void unregisterBiz(String biz) {
        bizs.remove(biz);
    }

    public synchronized void registerBizCallback(String biz, ISyncCallback callback) {
        callbacks.put(biz, callback);
    }

    public synchronized void unregisterBizCallback(String biz) {
        callbacks.remove(biz);
    }

    public SyncState querSyncNetState(String biz) {
        return SyncState.NOT_CONNECTED;
    }

    public void reportCmdHandled(String userId, String biz, String cmdId) {
    }

    public void updateBizSyncKey(String userId, String biz, String syncKey) {
    }
}
