/*
 * Adapts a raw local-history list into the result shape a caller's RequestCallback expects; it is
 * used when the network fetch fails and local data is read instead. Failures are forwarded
 * unchanged and then logged, and successes are either wrapped or reported as null.
 */
package com.youku.playhistory;

import com.taobao.tlog.adapter.AdapterForTLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlayHistoryResult;
import com.youku.playhistory.callback.RequestCallback;

final class BaseVideoPlayManager implements RequestCallback {

    final RequestCallback callback;

    BaseVideoPlayManager(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        this.callback.onFailure(errorCode, errorMessage);
        AdapterForTLog.loge("PlayHistory", "getLocalPlayHistory is failed, errCode=" + errorCode + ", errMsg=" + errorMessage);
    }

    @Override
    public void onSuccess(Object result) {
        List records = (List) result;
        // A null or empty list yields onSuccess(null) rather than a failure, so callers must
        // null-check the result. For example, zero rows read from the database reach the caller as
        // null.
        if (records != null && !records.isEmpty()) {
            PlayHistoryResult historyResult = new PlayHistoryResult();
            historyResult.records = records;
            new ArrayList(records);
            this.callback.onSuccess(historyResult);
        } else {
            this.callback.onSuccess(null);
        }

        if (records == null || records.isEmpty()) {
            AdapterForTLog.loge("PlayHistory", "getLocalPlayHistory is success, but size is 0");
        }

    }
}
