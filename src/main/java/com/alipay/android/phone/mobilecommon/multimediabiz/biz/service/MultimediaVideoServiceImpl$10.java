/*
 * Relays upload events for an upload whose cloud id becomes the thumbnail id in val$uploadRsp,
 * with its log entry keyed in this$0.mLogMap by val$upReq.getLocalId(). Start stamps
 * val$startNetTime and forwards the event, and progress is forwarded only when val$bRealProg is
 * true and is divided by 20. onUploadFinished records the cloud id in val$uploadRsp.mThumbId and
 * in the image disk cache and makes no callback. onUploadError copies rsp into val$uploadRsp,
 * forwards it and logs once, using the local file's size.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.os.SystemClock;
import android.text.TextUtils;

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

/*package*/
class MultimediaVideoServiceImpl$10 implements APFileUploadCallback {
    final  boolean val$bRealProg;
    final  AtomicLong val$startNetTime;
    final  String val$jpath;
    final  boolean val$hasNetwork;
    final  long val$start;
    final  APVideoUpReq val$upReq;
    final  APVideoUploadCallback val$callback;
    final  APVideoUploadRsp val$uploadRsp;
    final  MultimediaVideoServiceImpl this$0;

    MultimediaVideoServiceImpl$10(MultimediaVideoServiceImpl this$0, AtomicLong startNetTime, APVideoUploadCallback callback, boolean bRealProg, APVideoUploadRsp uploadRsp, String jpath, APVideoUpReq upReq, long start, boolean hasNetwork) {
        this.this$0 = this$0;
        this.val$startNetTime = startNetTime;
        this.val$callback = callback;
        this.val$bRealProg = bRealProg;
        this.val$uploadRsp = uploadRsp;
        this.val$jpath = jpath;
        this.val$upReq = upReq;
        this.val$start = start;
        this.val$hasNetwork = hasNetwork;
    }

    @Override
    public void onUploadStart(APMultimediaTaskModel taskModel) {
        this.val$startNetTime.set(SystemClock.elapsedRealtime());
        if(this.val$callback != null) {
            this.val$callback.onUploadStart(taskModel);
        }

    }

    @Override
    public void onUploadProgress(APMultimediaTaskModel taskModel, int progress, long finishedSize, long totalSize) {
        if(this.val$callback != null && this.val$bRealProg) {
            // Integer division by 20 means a progress of 100 reports 5 and a progress of 19
            // reports 0, so this upload fills only a small slice of the caller's progress range.
            this.val$callback.onUploadProgress(taskModel, progress / 20);
        }

    }

    @Override
    public void onUploadFinished(APMultimediaTaskModel taskModel, APFileUploadRsp rsp) {
        // An mThumbId that is already set is kept; the thumbnail id and the cache link are written
        // only when it is null or empty.
        if(TextUtils.isEmpty(this.val$uploadRsp.mThumbId)) {
            this.val$uploadRsp.mThumbId = taskModel.getCloudId();
            try {
                // Links the cached image at val$jpath to its cloud id. Any exception is logged as
                // a warning and does not stop the method.
                CacheContext.getImageDiskCache().update(this.val$jpath, taskModel.getCloudId());
            } catch (Exception e) {
                MultimediaVideoServiceImpl.mLogger.w("update cache relative error, jpath: " + this.val$jpath + ", cloudId: " + taskModel.getCloudId());
            }
        }

    }

    @Override
    public void onUploadError(APMultimediaTaskModel taskModel, APFileUploadRsp rsp) {
        this.val$uploadRsp.setRsp(rsp);
        if(this.val$callback != null) {
            this.val$callback.onUploadError(this.val$uploadRsp);
        }

        // File.length gives 0 when the file is missing, and the size is read even when no log
        // entry remains.
        long fileSize = (new File(this.val$jpath)).length();
        if(this.this$0.mLogMap.remove(this.val$upReq.getLocalId()) != null) {
            int costTime = (int)(System.currentTimeMillis() - this.val$start);
            boolean bNoLog = !this.this$0.isNeedUcLog(this.val$hasNetwork, rsp.getRetCode());
            long netTime = SystemClock.elapsedRealtime() - this.val$startNetTime.get();
            // Values this upload does not produce, namely fps, duration, cloud id and md5, are
            // passed as 0 or empty strings.
            UCLogUtil.UC_MM_C13(rsp.getRetCode(), fileSize, costTime, 0, 0, "", "", rsp.getTraceId(), 0, this.val$upReq.getVideoType(), 0, rsp.getMsg(), this.val$upReq.getBizType(), bNoLog, netTime);
        }

    }
}
