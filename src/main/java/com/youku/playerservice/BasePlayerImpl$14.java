/*
 * Runnable that hands the captured video info to the outer player's handleVideoInfo, at whatever
 * time and on whatever thread it is run.
 */
package com.youku.playerservice;

import com.youku.playerservice.data.VideoInfo2;

class BasePlayerImpl$14 implements Runnable {
    final BasePlayerImpl this$0;
    final VideoInfo2 val$videoInfo;

    BasePlayerImpl$14(BasePlayerImpl basePlayerImpl, VideoInfo2 videoInfo2) {
        this.this$0 = basePlayerImpl;
        this.val$videoInfo = videoInfo2;
    }

    @Override
    public void run() {
        this.this$0.handleVideoInfo(this.val$videoInfo);
    }
}
