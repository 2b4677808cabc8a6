/*
 * Runnable that calls tryResume on the captured VideoHomeBannerPlayManager, letting a resume
 * attempt be posted and carried out later.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import com.android.alibaba.ip.runtime.IpChange;

public final class VideoHomeBannerPlayManager$$Lambda$1 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final VideoHomeBannerPlayManager playManager;

    public VideoHomeBannerPlayManager$$Lambda$1(VideoHomeBannerPlayManager videoHomeBannerPlayManager) {
        this.playManager = videoHomeBannerPlayManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        IpChange ipChange = $ipChange;
        // The local body runs only while $ipChange is null; otherwise the call goes to
        // ipc$dispatch with this instance as its sole argument.
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.playManager.tryResume();
        } else {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        }
    }
}
