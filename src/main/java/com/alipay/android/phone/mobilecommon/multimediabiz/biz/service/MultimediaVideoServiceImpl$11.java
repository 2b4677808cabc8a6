/*
 * Relays upload events for a video upload, mapping its progress into the range from val$index to
 * 100 and filling val$rsp with the cloud ids on success. Progress goes through val$lastProg so the
 * reported value never falls within a sequence of events. On finish it builds mId from the video
 * id, plus the thumbnail id unless getUpType() is 1, stores both cloud ids in VideoFileManager
 * under local keys, and then forwards the result. Both terminal methods log through UCLogUtil once
 * per val$id by removing it from this$0.mLogMap. onUploadStart only stamps the network start time
 * and is not forwarded.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.os.SystemClock;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUpReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.VideoFileManager;
import com.alipay.xmedia.apmutils.ConfigConstants;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/*package*/
class MultimediaVideoServiceImpl$11 implements APFileUploadCallback {
    /**
     * Holds the highest progress reported so far; each progress event compares against it.
     */
    final  AtomicInteger val$lastProg;
    final  int val$duration;
    final  AtomicLong val$startNetTime;
    final  int val$fps;
    final  long val$startTime;
    final  String val$id;
    final  boolean val$hasNetwork;
    final  APVideoUpReq val$upReq;
    final  long val$size;
    final  APVideoUploadCallback val$callback;
    final  APVideoUploadRsp val$rsp;
    final  int val$index;
    final  MultimediaVideoServiceImpl this$0;

    MultimediaVideoServiceImpl$11(MultimediaVideoServiceImpl this$0, AtomicLong startNetTime, APVideoUploadCallback callback, int index, AtomicInteger lastProg, APVideoUploadRsp rsp, APVideoUpReq upReq, String id, long size, long startTime, int fps, int duration, boolean hasNetwork) {
        this.this$0 = this$0;
        this.val$startNetTime = startNetTime;
        this.val$callback = callback;
        this.val$index = index;
        this.val$lastProg = lastProg;
        this.val$rsp = rsp;
        this.val$upReq = upReq;
        this.val$id = id;
        this.val$size = size;
        this.val$startTime = startTime;
        this.val$fps = fps;
        this.val$duration = duration;
        this.val$hasNetwork = hasNetwork;
    }

    @Override
    public void onUploadStart(APMultimediaTaskModel taskModel) {
        this.val$startNetTime.set(SystemClock.elapsedRealtime());
    }

    @Override
    public void onUploadProgress(APMultimediaTaskModel taskModel, int progress, long finishedSize, long totalSize) {
        if(this.val$callback != null) {
            // Scales 0..100 into val$index..100 with integer math. With index 20 and progress 50,
            // 20 + 50 * 80 / 100 gives 60; progress 1 gives 20 + 80 / 100 = 20.
            int newProg = this.val$index + progress * (100 - this.val$index) / 100;
            // The get and the set are separate calls, so the value only ratchets upward across
            // events delivered one at a time. A lower newProg makes the last value be reported
            // again.
            if(newProg > this.val$lastProg.get()) {
                this.val$lastProg.set(newProg);
            }

            this.val$callback.onUploadProgress(taskModel, this.val$lastProg.get());
        }

    }

    @Override
    public void onUploadFinished(APMultimediaTaskModel taskModel, APFileUploadRsp rsp) {
        this.val$rsp.setRsp(rsp);
        this.val$rsp.mVideoId = taskModel.getCloudId();
        if(this.val$upReq.getUpType() == 1) {
            this.val$rsp.mId = this.val$rsp.mVideoId;
        } else {
            // String concatenation writes the text null when mThumbId is null.
            this.val$rsp.mId = this.val$rsp.mVideoId + "|" + this.val$rsp.mThumbId;
        }

        VideoFileManager.getInstance().setCloudIdByLocalId(this.val$rsp.mVideoId, this.val$id);
        // The thumbnail cloud id is stored under the local id plus the suffix _thumb; for example,
        // local id L maps to L_thumb.
        VideoFileManager.getInstance().setCloudIdByLocalId(this.val$rsp.mThumbId, this.val$id + "_" + "thumb");
        if(this.val$callback != null) {
            this.val$callback.onUploadFinished(this.val$rsp);
        }

        if(this.this$0.mLogMap.remove(this.val$id) != null) {
            int costTime = (int)(System.currentTimeMillis() - this.val$startTime);
            String cloudId = taskModel.getCloudId();
            String md5 = rsp.getExtra(ConfigConstants.KEY_MD5);
            long netTime = SystemClock.elapsedRealtime() - this.val$startNetTime.get();
            // The success log passes return code 0 with the cloud id and the md5 read from rsp's
            // extras; the error path passes an empty cloud id instead.
            UCLogUtil.UC_MM_C13(0, this.val$size, costTime, this.val$fps, this.val$duration, cloudId, md5, rsp.getTraceId(), 0, this.val$upReq.getVideoType(), 1, rsp.getMsg(), this.val$upReq.getBizType(), false, netTime);
        }

    }

    @Override
    public void onUploadError(APMultimediaTaskModel taskModel, APFileUploadRsp rsp) {
        // The error path uses a new response object, so ids already placed in val$rsp are not
        // passed to the caller.
        APVideoUploadRsp videoRsp = new APVideoUploadRsp();
        videoRsp.setRsp(rsp);
        if(this.val$callback != null) {
            this.val$callback.onUploadError(videoRsp);
        }

        if(this.this$0.mLogMap.remove(this.val$id) != null) {
            int costTime = (int)(System.currentTimeMillis() - this.val$startTime);
            String md5 = rsp.getExtra(ConfigConstants.KEY_MD5);
            boolean bNoLog = !this.this$0.isNeedUcLog(this.val$hasNetwork, rsp.getRetCode());
            long netTime = SystemClock.elapsedRealtime() - this.val$startNetTime.get();
            UCLogUtil.UC_MM_C13(rsp.getRetCode(), this.val$size, costTime, this.val$fps, this.val$duration, "", md5, rsp.getTraceId(), 0, this.val$upReq.getVideoType(), 1, rsp.getMsg(), this.val$upReq.getBizType(), bNoLog, netTime);
        }

    }
}
