/*
 * Handles the outcome of the cover image download started in NotificationUtil.updateCover.
 * Progress and success do nothing beyond logging. On error it swaps in the app-icon cover, but
 * only while mIsShowing is still true. setDefaultCover calls notify, so without this check it
 * would bring back a notification that cancel had already removed.
 */
package com.alipay.mobile.beehive.audio.utils;

import android.app.Notification;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

class NotificationUtil$2 implements APImageDownLoadCallback {
    final /* synthetic */ NotificationUtil this$0;
    final /* synthetic */ Notification val$notification;
    final /* synthetic */ int val$notificationId;

    NotificationUtil$2(NotificationUtil this$0, int i, Notification notification) {
        this.this$0 = this$0;
        this.val$notificationId = i;
        this.val$notification = notification;
    }

    public void onProcess(String uri, int percent) {
    }

    public void onSucc(APImageDownloadRsp imageDownloadRsp) {
        this.this$0.mLogger.d("updateCover, loadCustomImage, onSucc");
    }

    public void onError(APImageDownloadRsp imageDownloadRsp, Exception e) {
        this.this$0.mLogger.d("updateCover, loadCustomImage, onError");
        if (this.this$0.mIsShowing) {
            this.this$0.setDefaultCover(this.val$notificationId, this.val$notification, "onError");
        } else {
            this.this$0.mLogger.d("Cancel called before image download error.");
        }
    }
}
