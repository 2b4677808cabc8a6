/*
 * Runnable that starts one video info request for the captured PlayVideoInfo and callback. It
 * builds a VideoInfo2 from the play info, copies in the ups param from the outer request params
 * and calls the outer requestVideoInfo.
 */
package com.youku.playerservice;

import com.youku.playerservice.data.VideoInfo2;

class UpsVideoInfoRequest$2 implements Runnable {
    final UpsVideoInfoRequest this$0;
    final VideoInfoRequest.UpsRequestCallback val$callback;
    final PlayVideoInfo val$playVideoInfo;

    UpsVideoInfoRequest$2(UpsVideoInfoRequest upsVideoInfoRequest, PlayVideoInfo playVideoInfo, VideoInfoRequest.UpsRequestCallback upsRequestCallback) {
        this.this$0 = upsVideoInfoRequest;
        this.val$playVideoInfo = playVideoInfo;
        this.val$callback = upsRequestCallback;
    }

    @Override
    public void run() {
        // While the requesting flag is set, a run does nothing; the flag is set here and this
        // method never clears it.
        if (!this.this$0.requesting) {
            this.this$0.requesting = true;
            VideoInfo2 videoInfo = new VideoInfo2(this.val$playVideoInfo);
            videoInfo.setUpsParam(this.this$0.requestParams.getUpsParam());
            this.this$0.requestVideoInfo(videoInfo, this.val$playVideoInfo, this.val$callback);
        }
    }
}
