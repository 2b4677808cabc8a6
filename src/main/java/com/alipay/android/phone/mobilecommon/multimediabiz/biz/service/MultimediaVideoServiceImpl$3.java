/*
 * Adapts an image download callback to a video download, so results that arrive as
 * APImageDownloadRsp are reported to an APVideoDownloadCallback. Success handling goes to a
 * separate Runnable, which is handed to TaskScheduleManager when it arrives on the main looper and
 * run inline otherwise. An error is converted to an APVideoDownloadRsp tagged with the video id,
 * the id is dropped from the service's mStatus map, the caller is told, and a C14 log entry is
 * written at most once per id.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.os.Looper;
import android.os.SystemClock;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.common.TaskScheduleManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.ViewWrapper;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;

import java.util.concurrent.atomic.AtomicLong;

class MultimediaVideoServiceImpl$3 implements APImageDownLoadCallback {
    final ViewWrapper viewWrapper;

    final APVideoDownloadCallback callback;

    final String id;

    final APVideoReq req;

    final boolean hasNetwork;

    /**
     * Wall-clock start in milliseconds: the error log subtracts it from System.currentTimeMillis()
     * and narrows the difference to int.
     */
    final long start;

    /**
     * Compared against SystemClock.elapsedRealtime(), so it must hold a value from that clock; it
     * is only read here, never set.
     */
    final AtomicLong startNetTime;

    final MultimediaVideoServiceImpl service;

    MultimediaVideoServiceImpl$3(MultimediaVideoServiceImpl service, ViewWrapper viewWrapper,
                                 APVideoDownloadCallback callback, String id, APVideoReq req,
                                 long start, boolean hasNetwork, AtomicLong startNetTime) {
        this.service = service;
        this.viewWrapper = viewWrapper;
        this.callback = callback;
        this.id = id;
        this.req = req;
        this.start = start;
        this.hasNetwork = hasNetwork;
        this.startNetTime = startNetTime;
    }

    @Override
    public void onSucc(APImageDownloadRsp rsp) {
        Runnable run = new MultimediaVideoServiceImpl$3$1(this, rsp);
        // keep the success handling off the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            TaskScheduleManager.get().execute(run);
        } else {
            run.run();
        }
    }

    @Override
    public void onProcess(String source, int progress) {

    }

    @Override
    public void onError(APImageDownloadRsp rsp, Exception e) {

        APVideoDownloadRsp downloadRsp = new APVideoDownloadRsp();
        downloadRsp.from(rsp);
        downloadRsp.setFullVideoId(this.id);

        // The id leaves mStatus before the callback runs, and this happens even when callback is
        // null.
        service.mStatus.remove(this.id);
        if (callback != null) {
            this.callback.onDownloadError(downloadRsp);
        }

        APImageRetMsg retmsg = rsp.getRetmsg();
        // Cancelled and reused results are not logged. Removing the id from mLogMap both gates and
        // consumes the log entry, so a second error for the same id gets null back and logs
        // nothing.
        if (retmsg != null
                && retmsg.getCode().ordinal() != APImageRetMsg.RETCODE.CANCEL.ordinal()
                && retmsg.getCode().ordinal() != APImageRetMsg.RETCODE.REUSE.ordinal()
                && service.mLogMap.remove(this.id) != null) {
            UCLogUtil
                    .UC_MM_C14(rsp.getRetmsg().getCode().ordinal(), service.mSize,
                            ((int) (System.currentTimeMillis() - this.start)), this.id, "", 0,
                            rsp.getRetmsg().getMsg(), this.req.getBizType(), !service
                                    .isNeedUcLog(this.hasNetwork, rsp.getRetmsg().getCode()
                                            .ordinal()), SystemClock.elapsedRealtime()
                                    - this.startNetTime.get());
        }
    }
}
