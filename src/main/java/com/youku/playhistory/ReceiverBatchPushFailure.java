/*
 * Failure handler for the batch upload sent when connectivity returns; it keeps the uploaded
 * records but only logs the error code and message under the Receiver tag.
 */
package com.youku.playhistory;

import android.content.Context;

import com.taobao.tlog.adapter.AdapterForTLog;
import com.youku.playhistory.request.HistoryRequest;

import java.util.List;

final class ReceiverBatchPushFailure implements HistoryRequest.PlayHistoryCallback<String> {

    final List records;

    ReceiverBatchPushFailure(List records, Context context) {
        this.records = records;

    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        AdapterForTLog.loge("Receiver", "batchPush to server failed. errorCode = " + errorCode + ", errMsg = " + errorMessage);
    }
}
