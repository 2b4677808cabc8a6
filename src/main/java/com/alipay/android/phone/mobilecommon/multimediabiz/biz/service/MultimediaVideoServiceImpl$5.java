/*
 * Tracks the thumbnail file download of a video and forwards its outcome to the video callback.
 * The start event stamps startNetTime, and each progress event stores the total byte count in the
 * service's shared mSize field. Finish or error copies the file response into the shared loadRsp,
 * tags it with the video id and passes it on. Errors are also logged with size and duration 0 and
 * the network time measured from the start stamp.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.os.SystemClock;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;

import java.util.concurrent.atomic.AtomicLong;

/**
 * APFileDownCallback for download thumb.
 */
class MultimediaVideoServiceImpl$5 implements APFileDownCallback {
    /**
     * Passed in and mutated in place; the same object goes to the callback on both finish and
     * error.
     */
    final APVideoDownloadRsp loadRsp;

    final String id;

    final AtomicLong startNetTime;

    final APVideoDownloadCallback callback;

    final APVideoReq videoReq;

    final boolean hasNetwork;

    final MultimediaVideoServiceImpl service;

    MultimediaVideoServiceImpl$5(MultimediaVideoServiceImpl service, AtomicLong startNetTime,
                                 APVideoDownloadRsp loadRsp, String id, APVideoDownloadCallback callback,
                                 APVideoReq videoReq, boolean hasNetwork) {
        this.service = service;
        this.startNetTime = startNetTime;
        this.loadRsp = loadRsp;
        this.id = id;
        this.callback = callback;
        this.videoReq = videoReq;
        this.hasNetwork = hasNetwork;
    }

    @Override
    public void onDownloadStart(APMultimediaTaskModel model) {

        startNetTime.set(SystemClock.elapsedRealtime());
    }

    @Override
    public void onDownloadProgress(APMultimediaTaskModel model, int progress, long current, long total) {

        // Overwritten on each progress event, so the last reported total wins; the image-download
        // error log in the service also reads this field.
        service.mSize = total;
    }

    @Override
    public void onDownloadFinished(APMultimediaTaskModel model, APFileDownloadRsp rsp) {
        loadRsp.from(rsp);
        loadRsp.setFullVideoId(id);

        if ( callback != null) {
            this.callback.onThumbDownloadFinished(this.loadRsp);
        }
    }

    @Override
    public void onDownloadBatchProgress(APMultimediaTaskModel model, int progress, int index, long current,
                                        long total) {

    }

    @Override
    public void onDownloadError(APMultimediaTaskModel model, APFileDownloadRsp rsp) {
        loadRsp.from(rsp);
        loadRsp.setFullVideoId(id);

        if (callback != null) {
            this.callback.onDownloadError(this.loadRsp);
        }
        // Unlike the image error path, this log is not gated by mLogMap, so repeated errors each
        // produce an entry.
        UCLogUtil.UC_MM_C14(rsp.getRetCode(), 0, 0, this.id, rsp.getTraceId(), 0, rsp
                .getMsg(), this.videoReq.getBizType(), !service.isNeedUcLog(this.hasNetwork, rsp
                .getRetCode()), SystemClock.elapsedRealtime() - this.startNetTime.get());
    }

}
