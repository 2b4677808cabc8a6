/*
 * Runs one asynchronous lookup of a saved playback state on the manager's work thread and passes
 * the result to the caller's callback. It resolves the current user id first. With no user id, or
 * no saved entry for the URL, the callback receives null. The callback runs on the work thread,
 * not on the thread that called asyncQuery.
 */
package com.alipay.mobile.beehive.audio.utils;

import android.text.TextUtils;

class AudioStateQueryTask implements Runnable {
    final /* synthetic */ AudioStateRecordManager this$0;
    final /* synthetic */ AudioStateRecordManager.AudioRecordCallback val$callback;
    final /* synthetic */ String val$url;

    AudioStateQueryTask(AudioStateRecordManager this$0, String str, AudioStateRecordManager.AudioRecordCallback audioRecordCallback) {
        this.this$0 = this$0;
        this.val$url = str;
        this.val$callback = audioRecordCallback;
    }

    public void run() {
        AudioStateRecordManager.sLogger.d("asyncQuery:### running.");
        AudioStateRecordManager.AudioStateRecord query = null;
        String userId = BundleUtil.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            query = this.this$0.query(userId, this.val$url);
        } else {
            AudioStateRecordManager.sLogger.w("Get userId failed.");
        }
        if (this.val$callback != null) {
            this.val$callback.onQueryResult(query);
        }
        AudioStateRecordManager.sLogger.d("asyncQuery:### finish.");
    }
}
