/*
 * Handles the thumbnail upload that comes before a video upload. Start and progress are relayed to
 * the video upload callback, with progress scaled down. On success, the thumbnail's cloud id is
 * stored in a new APVideoUploadRsp, the disk cache entry for path0 is updated, and
 * uploadVideoInternal continues with the video itself. On error, the caller is told and a C13 log
 * entry is written once per local id, with the size taken from the thumbnail file at jpath.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.os.SystemClock;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUpReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.memory.CacheContext;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

/**
 * APFileUploadCallback for the thumb upload of a video; the video upload follows when it is done.
 */
class MultimediaVideoServiceImpl$9 implements APFileUploadCallback {
    final APVideoUploadCallback callback;

    final String jpath;

    final APVideoUpReq upReq;

    final String path0;

    final long start;

    final AtomicLong startNetTime;

    final boolean hasNetwork;

    final MultimediaVideoServiceImpl service;

    MultimediaVideoServiceImpl$9(MultimediaVideoServiceImpl service, AtomicLong startNetTime,
                                 APVideoUploadCallback callback, String jpath, APVideoUpReq upReq,
                                 String path0, long start, boolean hasNetwork) {
        this.service = service;
        this.startNetTime = startNetTime;
        this.callback = callback;
        this.jpath = jpath;
        this.upReq = upReq;
        this.path0 = path0;
        this.start = start;
        this.hasNetwork = hasNetwork;
    }

    @Override
    public void onUploadStart(APMultimediaTaskModel model) {

        // Stamps the network start from the elapsed-realtime clock; the error log later subtracts
        // it from SystemClock.elapsedRealtime().
        startNetTime.set(SystemClock.elapsedRealtime());
        if (this.callback != null) {
            this.callback.onUploadStart(model);
        }
    }

    @Override
    public void onUploadProgress(APMultimediaTaskModel model, int progress, long current, long total) {

        if (this.callback != null) {
            // Integer division by 20: a thumb progress of 60 is reported as 3, and a progress of
            // 100 as 5.
            this.callback.onUploadProgress(model, (progress / 20));
        }
    }

    @Override
    public void onUploadFinished(APMultimediaTaskModel model, APFileUploadRsp rsp) {

        APVideoUploadRsp uploadRsp = new APVideoUploadRsp();
        uploadRsp.mThumbId = model.getCloudId();
        MultimediaVideoServiceImpl.mLogger.p(new StringBuilder(
                "uploadVideoAsync(), thumb upload done, path: ").append(this.jpath).append(
                ", cloudId: ").append(model.getCloudId()).toString());
        // Video type 1 updates the cache entry at path0 with 8; any other type updates it with 4.
        if (1 == this.upReq.getVideoType()) {
            CacheContext.get().getDiskCache().update(this.path0, 8);
        } else {
            CacheContext.get().getDiskCache().update(this.path0, 4);
        }

        // The new response carries only the thumb id into the video upload stage; the callback is
        // not told of this success here.
        service.uploadVideoInternal(this.upReq, uploadRsp, this.start, 0, true);
    }

    @Override
    public void onUploadError(APMultimediaTaskModel model, APFileUploadRsp rsp) {

        APVideoUploadRsp uploadRsp = new APVideoUploadRsp();
        uploadRsp.setRsp(rsp);
        if (this.callback != null) {
            this.callback.onUploadError(uploadRsp);
        }
        // File.length() returns 0 when jpath no longer exists, so the log then reports a size of
        // 0.
        long length = new File(this.jpath).length();
        // Removing the local id from mLogMap gates the log, so only the first error for an id is
        // logged.
        if (service.mLogMap.remove(this.upReq.getLocalId()) != null) {
            UCLogUtil.UC_MM_C13(rsp.getRetCode(), length, ((int) (System.currentTimeMillis()
                    - this.start)), 0, 0, "", "", rsp.getTraceId(), 0, 1, 0, rsp.getMsg(),
                    this.upReq.getBizType(), !service.isNeedUcLog(this.hasNetwork, rsp
                            .getRetCode()), SystemClock.elapsedRealtime() - this.startNetTime
                            .get());
        }
    }

}
