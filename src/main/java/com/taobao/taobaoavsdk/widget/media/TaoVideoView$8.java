/*
 * Periodic reporter that start() creates once and posts on the view's Handler. Each run reads the
 * cached audio and video packet counts and the audio-video difference from the player into the
 * view's fields, and builds a semicolon-separated report for AppMonitor.Alarm.a under four names.
 * It then reposts itself every reportIntervalSeconds seconds until release or stopPlayback removes
 * it and clears the handler.
 */
package com.taobao.taobaoavsdk.widget.media;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.pnf.dex2jar2;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

class TaoVideoView$8 implements Runnable {
    final TaoVideoView videoView;

    TaoVideoView$8(TaoVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (this.videoView.mediaPlayer != null) {
            IjkMediaPlayer meplayer = this.videoView.mediaPlayer;
            if (meplayer == null) {
                return;
            }
            this.videoView.audio_packets_ = meplayer.getAudioCachedPackets();
            this.videoView.video_packets_ = meplayer.getVideoCachedPackets();
            this.videoView.avdiff_ = meplayer.getAVDiff();
            // Only the path from its last '/' onward is included, e.g. "/live/abc.flv" contributes
            // "/abc.flv".
            String reportMsg = this.videoView.videoTitle + ";" + this.videoView.streamName + ";" + "v:" + this.videoView.video_packets_ + ";a:" + this.videoView.audio_packets_ + ";d:" + this.videoView.avdiff_ + ";" + this.videoView.videoPath.substring(this.videoView.videoPath.lastIndexOf("/"));
            if (!this.videoView.monitorModule.equals("")) {
                // When a check fails, an extra code string comes before the report: -101 for no
                // cached audio, -100 for no cached video, and -102 when the absolute difference is
                // 1.0 or more, e.g. avdiff_ -1.5.
                if (this.videoView.audio_packets_ > 0) {
                    AppMonitor.Alarm.a(this.videoView.monitorModule, "audioCache", reportMsg);
                } else {
                    AppMonitor.Alarm.a(this.videoView.monitorModule, "audioCache", "-101", reportMsg);
                }
                if (this.videoView.video_packets_ > 0) {
                    AppMonitor.Alarm.a(this.videoView.monitorModule, "videoCache", reportMsg);
                } else {
                    AppMonitor.Alarm.a(this.videoView.monitorModule, "videoCache", "-100", reportMsg);
                }
                if (Math.abs(this.videoView.avdiff_) < 1.0f) {
                    AppMonitor.Alarm.a(this.videoView.monitorModule, "avDiff", reportMsg);
                } else {
                    AppMonitor.Alarm.a(this.videoView.monitorModule, "avDiff", "-102", reportMsg);
                }
                AppMonitor.Alarm.a(this.videoView.monitorModule, "commit_each_5s", reportMsg);
            }
        }
        // Reposting happens even without a player; e.g. an interval of 5 gives a 5000 ms delay,
        // read afresh on every run.
        if (this.videoView.handler != null) {
            this.videoView.handler.postDelayed(this.videoView.reportRunnable, (long) (this.videoView.reportIntervalSeconds * 1000));
        }
    }
}
