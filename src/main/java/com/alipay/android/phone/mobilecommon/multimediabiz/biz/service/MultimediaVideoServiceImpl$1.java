/*
 * Adapts file-download callbacks into video-download callbacks for one video id and keeps the
 * owning service's shared state in step. onDownloadStart stamps the network start time, and
 * onDownloadProgress updates the id's entry in this$0.mStatus and sets this$0.mSize. The finish
 * and error paths clear that entry, pass an APVideoDownloadRsp to val$callback when it is set, and
 * write one UCLogUtil record. That record is written only when removing val$id from this$0.mLogMap
 * finds an entry, so only the first terminal call for an id that still has an entry logs it. A
 * null val$callback only skips forwarding; status updates and logging still run.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.os.SystemClock;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoLoadStatus;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.VideoFileManager;

import java.util.concurrent.atomic.AtomicLong;

/*package*/
class MultimediaVideoServiceImpl$1 implements APFileDownCallback {
    final  String val$id;
    final  boolean val$hasNetwork;
    final  long val$start;
    final  APVideoDownloadCallback val$callback;
    final  APFileReq val$req;
    final  String val$vid;
    /**
     * Shared holder for the network start time, set in onDownloadStart and read by both terminal
     * methods to compute netTime. If onDownloadStart never runs, netTime is measured from whatever
     * value the holder already had.
     */
    final  AtomicLong val$startNetTime;
    final  MultimediaVideoServiceImpl this$0;

    MultimediaVideoServiceImpl$1(MultimediaVideoServiceImpl this$0, AtomicLong startNetTime, APVideoDownloadCallback callback, String id, String vid, APFileReq req, long start, boolean hasNetwork) {
        this.this$0 = this$0;
        this.val$startNetTime = startNetTime;
        this.val$callback = callback;
        this.val$id = id;
        this.val$vid = vid;
        this.val$req = req;
        this.val$start = start;
        this.val$hasNetwork = hasNetwork;
    }

    @Override
    public void onDownloadStart(APMultimediaTaskModel taskModel) {
        this.val$startNetTime.set(SystemClock.elapsedRealtime());
        if(this.val$callback != null) {
            this.val$callback.onDownloadStart(taskModel);
        }

    }

    @Override
    public void onDownloadProgress(APMultimediaTaskModel taskModel, int progress, long downloaded, long total) {
        // Only an existing entry is updated. When no status was registered for val$id, progress is
        // still forwarded but no entry is created, and the put writes the same object back under
        // the same key.
        APVideoLoadStatus status = (APVideoLoadStatus) this.this$0.mStatus.get(this.val$id);
        if(status != null) {
            status.mProgress = progress;
            status.mStatus = 3;
            this.this$0.mStatus.put(this.val$id, status);
        }

        if(this.val$callback != null) {
            this.val$callback.onDownloadProgress(taskModel, progress);
        }

        // mSize is a field on the service, not on this object, so it holds the total from
        // whichever download reported progress last. The log calls in both terminal methods read
        // it.
        this.this$0.mSize = total;
    }

    @Override
    public void onDownloadFinished(APMultimediaTaskModel taskModel, APFileDownloadRsp rsp) {
        // The status is removed before the callback runs, so code that checks mStatus from inside
        // onDownloadFinished no longer sees this id.
        this.this$0.mStatus.remove(this.val$id);
        VideoFileManager.getInstance().insertRecord(this.val$vid, "", 2, 3, this.val$req.getBusinessId(), this.val$req.getExpiredTime());
        if(this.val$callback != null) {
            APVideoDownloadRsp videoRsp = new APVideoDownloadRsp();
            videoRsp.from(rsp);
            videoRsp.setFullVideoId(this.val$id);
            this.val$callback.onDownloadFinished(videoRsp);
        }

        // getDownloadSize is called with rsp before the log reads mSize. Cost time is the
        // wall-clock gap from val$start, cast to int, while netTime uses elapsedRealtime, which
        // clock changes do not affect.
        if(this.this$0.mLogMap.remove(this.val$id) != null) {
            this.this$0.getDownloadSize(rsp);
            int costtime = (int)(System.currentTimeMillis() - this.val$start);
            long netTime = SystemClock.elapsedRealtime() - this.val$startNetTime.get();
            UCLogUtil.UC_MM_C14(0, this.this$0.mSize, costtime, this.val$id, rsp.getTraceId(), 1, "", this.val$req.getBizType(), false, netTime);
        }

    }

    @Override
    public void onDownloadError(APMultimediaTaskModel taskModel, APFileDownloadRsp rsp) {
        this.this$0.mStatus.remove(this.val$id);
        if(this.val$callback != null) {
            APVideoDownloadRsp videoRsp = new APVideoDownloadRsp();
            videoRsp.from(rsp);
            videoRsp.setFullVideoId(this.val$id);
            // Falls back to the request this callback was built with when the response carries
            // none, so the listener gets a file request on error.
            if(videoRsp.getFileReq() == null) {
                videoRsp.setFileReq(this.val$req);
            }

            this.val$callback.onDownloadError(videoRsp);
        }

        if(this.this$0.mLogMap.remove(this.val$id) != null) {
            int costTime = (int)(System.currentTimeMillis() - this.val$start);
            // isNeedUcLog decides from network availability and the return code whether the
            // failure is reported, and its negation becomes the no-log flag. The mLogMap entry is
            // removed either way.
            boolean bNoLog = !this.this$0.isNeedUcLog(this.val$hasNetwork, rsp.getRetCode());
            long netTime = SystemClock.elapsedRealtime() - this.val$startNetTime.get();
            UCLogUtil.UC_MM_C14(rsp.getRetCode(), this.this$0.mSize, costTime, this.val$id, rsp.getTraceId(), 1, rsp.getMsg(), this.val$req.getBizType(), bNoLog, netTime);
        }

    }

    /**
     * Batch progress is ignored; only whole-file progress reaches the caller.
     */
    @Override
    public void onDownloadBatchProgress(APMultimediaTaskModel taskModel, int index, int size, long finishedSize, long totalSize) {
    }
}
