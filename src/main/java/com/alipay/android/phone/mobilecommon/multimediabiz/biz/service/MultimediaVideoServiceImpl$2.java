/*
 * Adapts file-download callbacks into video-download callbacks for a full id holding a video id
 * followed by '|'. It fills the response object val$rsp supplied by the caller instead of creating
 * a new one. Start stamps val$startNetTime, and progress is forwarded and sets this$0.mSize. The
 * finish and error paths fill val$rsp, forward it when val$callback is set, and log once per id by
 * removing it from this$0.mLogMap. This class never reads or writes this$0.mStatus.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.os.SystemClock;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.VideoFileManager;

import java.util.concurrent.atomic.AtomicLong;

/*package*/
class MultimediaVideoServiceImpl$2 implements APFileDownCallback {
    final  String val$id;
    final  APVideoReq val$videoReq;
    final  boolean val$hasNetwork;
    final  long val$start;
    final  APVideoDownloadRsp val$rsp;
    final  APVideoDownloadCallback val$callback;
    final  APFileReq val$req;
    final  AtomicLong val$startNetTime;
    final  MultimediaVideoServiceImpl this$0;

    MultimediaVideoServiceImpl$2(MultimediaVideoServiceImpl this$0, AtomicLong startNetTime, APVideoDownloadCallback callback, String id, APVideoReq videoReq, APFileReq req, APVideoDownloadRsp rsp, long start, boolean hasNetwork) {
        this.this$0 = this$0;
        this.val$startNetTime = startNetTime;
        this.val$callback = callback;
        this.val$id = id;
        this.val$videoReq = videoReq;
        this.val$req = req;
        this.val$rsp = rsp;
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
        if(this.val$callback != null) {
            this.val$callback.onDownloadProgress(taskModel, progress);
        }

        // The field is shared with other downloads through the service, so the log reads whichever
        // total was stored last.
        this.this$0.mSize = total;
    }

    @Override
    public void onDownloadFinished(APMultimediaTaskModel taskModel, APFileDownloadRsp rsp) {
        // Precondition: val$id must contain '|', or indexOf returns -1 and substring throws. For
        // "v1|t1", the text before the first '|', "v1", is recorded.
        String vid = this.val$id.substring(0, this.val$id.indexOf('|'));
        // The business id comes from val$videoReq, while the expiry time comes from val$req.
        VideoFileManager.getInstance().insertRecord(vid, "", 2, 3, this.val$videoReq.getBusinessId(), this.val$req.getExpiredTime());
        // The same caller-supplied val$rsp is filled on both success and error, so the caller's
        // object holds the result of whichever terminal event arrived.
        this.val$rsp.from(rsp);
        this.val$rsp.setFullVideoId(this.val$id);
        if(this.val$callback != null) {
            this.val$callback.onDownloadFinished(this.val$rsp);
        }

        if(this.this$0.mLogMap.remove(this.val$id) != null) {
            this.this$0.getDownloadSize(rsp);
            int costtime = (int)(System.currentTimeMillis() - this.val$start);
            long netTime = SystemClock.elapsedRealtime() - this.val$startNetTime.get();
            UCLogUtil.UC_MM_C14(0, this.this$0.mSize, costtime, this.val$id, rsp.getTraceId(), 1, "", this.val$videoReq.getBizType(), false, netTime);
        }

    }

    @Override
    public void onDownloadError(APMultimediaTaskModel taskModel, APFileDownloadRsp rsp) {
        this.val$rsp.from(rsp);
        this.val$rsp.setFullVideoId(this.val$id);
        if(this.val$callback != null) {
            // Applied only when a callback exists; without one, val$rsp keeps whatever file
            // request from() gave it.
            if(this.val$rsp.getFileReq() == null) {
                this.val$rsp.setFileReq(this.val$req);
            }

            this.val$callback.onDownloadError(this.val$rsp);
        }

        if(this.this$0.mLogMap.remove(this.val$id) != null) {
            int costTime = (int)(System.currentTimeMillis() - this.val$start);
            // Network availability and the return code decide the no-log flag, and the mLogMap
            // entry is removed either way.
            boolean bNoLog = !this.this$0.isNeedUcLog(this.val$hasNetwork, rsp.getRetCode());
            long netTime = SystemClock.elapsedRealtime() - this.val$startNetTime.get();
            UCLogUtil.UC_MM_C14(rsp.getRetCode(), this.this$0.mSize, costTime, this.val$id, rsp.getTraceId(), 1, rsp.getMsg(), this.val$videoReq.getBizType(), bNoLog, netTime);
        }

    }

    /**
     * Part-level progress is ignored here.
     */
    @Override
    public void onDownloadBatchProgress(APMultimediaTaskModel task, int currentIndex, int partSize, long bytesRead, long contentLength) {
    }
}
