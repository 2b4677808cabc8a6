/*
 * Runs the follow-up to a finished thumbnail download and reads its state from the enclosing
 * MultimediaVideoServiceImpl$3 object through this$1. If the view wrapper has been reused, it
 * reports an error with return code 8 and drops the id's status. Otherwise it reports the
 * thumbnail and then either starts the full video download or drops the status.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoReq;

/*package*/
class MultimediaVideoServiceImpl$3$1 implements Runnable {
    final  APImageDownloadRsp val$rsp;
    final  MultimediaVideoServiceImpl$3 this$1;

    MultimediaVideoServiceImpl$3$1(MultimediaVideoServiceImpl$3 this$1, APImageDownloadRsp rsp) {
        this.this$1 = this$1;
        this.val$rsp = rsp;
    }

    @Override
    public void run() {
        if(this.this$1.this$0.checkViewReused(this.this$1.val$viewWrapper)) {
            if(this.this$1.val$callback != null) {
                APVideoDownloadRsp videoRsp = new APVideoDownloadRsp();
                videoRsp.from(this.val$rsp);
                videoRsp.setFullVideoId(this.this$1.val$id);
                // The image data is copied, but the return code is forced to 8, so the caller
                // receives the result through onDownloadError.
                videoRsp.setRetCode(8);
                this.this$1.val$callback.onDownloadError(videoRsp);
            }

            this.this$1.this$0.mStatus.remove(this.this$1.val$id);
        } else {
            if(this.this$1.val$callback != null) {
                APVideoDownloadRsp videoRsp = new APVideoDownloadRsp();
                videoRsp.from(this.val$rsp);
                videoRsp.setFullVideoId(this.this$1.val$id);
                this.this$1.val$callback.onThumbDownloadFinished(videoRsp);
            }

            if(this.this$1.val$req.isForceVideo()) {
                // The callback is set on a clone, which leaves this$1.val$req unchanged. The
                // wrapper carries the caller's callback and view wrapper into the video download,
                // and the mStatus entry is left in place for that download.
                APVideoReq videoReq = this.this$1.val$req.clone();
                videoReq.setVideoDownloadCallback(this.this$1.this$0.new APVideoDownloadCallbackWrapper(this.this$1.val$callback, this.this$1.val$viewWrapper));
                this.this$1.this$0.downloadVideo(videoReq);
            } else {
                // Without forced video, the thumbnail ends this load, so the status entry is
                // cleared here.
                this.this$1.this$0.mStatus.remove(this.this$1.val$id);
            }

        }
    }
}
