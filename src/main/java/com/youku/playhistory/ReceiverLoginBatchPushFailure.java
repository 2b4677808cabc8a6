/*
 * Failure handler for the batch upload sent after login; it holds the uploaded records, and on
 * failure it only logs the error code and message, so nothing is retried from here.
 */
package com.youku.playhistory;

import android.content.Context;

import com.taobao.tlog.adapter.AdapterForTLog;
import com.youku.playhistory.request.HistoryRequest;

import java.util.List;

final class ReceiverLoginBatchPushFailure implements HistoryRequest.PlayHistoryCallback<String> {

    final List records;

    ReceiverLoginBatchPushFailure(List records, Context context) {
        this.records = records;

    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        AdapterForTLog.loge("Receiver", "batchPush to server failed. errorCode = " + errorCode + ", errMsg = " + errorMessage);
    }

}
