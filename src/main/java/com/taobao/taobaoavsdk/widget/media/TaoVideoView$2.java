/*
 * Prepared listener that openVideo installs on each new IjkMediaPlayer. When preparation ends it
 * sets the owning view's currentState to 2 and builds a text summary of the decoders, container
 * and streams for AdapterForTLog.c and AppMonitor.Alarm.a. It then starts the view's
 * StatisticThread if none exists, notifies the client's prepared listener and applies any seek
 * stored before preparation. It starts playback only if start() was requested earlier (targetState
 * 3); otherwise, or when the surface size does not fit yet, onSurfaceChanged in TaoVideoView$7 can
 * start it later.
 */
package com.taobao.taobaoavsdk.widget.media;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.pnf.dex2jar2;
import com.taobao.tlog.adapter.AdapterForTLog;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaMeta;
import tv.danmaku.ijk.media.player.MediaInfo;

class TaoVideoView$2 implements IMediaPlayer.OnPreparedListener {
    final TaoVideoView videoView;

    TaoVideoView$2(TaoVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // State 2 is the first value isInPlaybackState accepts, so the seekTo and start calls
        // below act on the player instead of being deferred.
        this.videoView.currentState = 2;
        AdapterForTLog.c(this.videoView.logTag, "ijkplayer onPrepared");
        MediaInfo mediaInfo = mp.getMediaInfo();
        String reportMsg = new String();
        String mediaInfoMsg = new String();
        IjkMediaMeta meta = null;
        if (mediaInfo != null) {
            reportMsg = new StringBuilder(String.valueOf(reportMsg)).append("ijkplayer MediaPlayerName: ").
                    append(mediaInfo.mMediaPlayerName).append(",VideoDecoder: ").append(mediaInfo.mVideoDecoder)
                    .append(",mVideoDecoderImpl: ").append(mediaInfo.mVideoDecoderImpl).
                    append(",mAudioDecoder: ").append(mediaInfo.mAudioDecoder).append(",mAudioDecoderImpl: ").
                    append(mediaInfo.mAudioDecoderImpl).toString();
            meta = mediaInfo.mMeta;
        }
        AdapterForTLog.c(this.videoView.logTag, reportMsg);
        // Without mMeta, reportMsg holds only the decoder line and the play URL; stream details
        // are appended only for streams the meta actually contains.
        if (meta != null) {
            mediaInfoMsg = new StringBuilder(String.valueOf(mediaInfoMsg)).append("ijkplayer format: ").
                    append(meta.getString(IjkMediaMeta.IJKM_KEY_FORMAT)).append(",duration_us: ").append(meta.getDurationInline())
                    .append(",start_us: ").append(meta.getString(IjkMediaMeta.IJKM_KEY_START_US)).toString();
            if (meta.mVideoStream != null) {
                mediaInfoMsg = new StringBuilder(String.valueOf(mediaInfoMsg)).append(",video_bitrate: ").
                        append(meta.mVideoStream.getBitrateInline()).append(",video_codec: ").append(meta.mVideoStream.getCodecShortNameInline())
                        .append(",width: ").append(meta.mVideoStream.getString(IjkMediaMeta.IJKM_KEY_WIDTH))
                        .append(",height: ").append(meta.mVideoStream.getString(IjkMediaMeta.IJKM_KEY_HEIGHT))
                        .append(",fps: ").append(meta.mVideoStream.getFpsInline()).toString();
            }
            if (meta.mAudioStream != null) {
                mediaInfoMsg = new StringBuilder(String.valueOf(mediaInfoMsg)).append(",audio_codec: ").
                        append(meta.mAudioStream.getCodecShortNameInline()).append(",audio_bitrate: ")
                        .append(meta.mAudioStream.getBitrateInline()).append(",sample_rate: ").append(meta.mAudioStream
                        .getSampleRateInline()).append(",channel_layout: ").append(meta.mAudioStream.getChannelLayoutInline()).toString();
            }
            AdapterForTLog.c(this.videoView.logTag, mediaInfoMsg);
            reportMsg = new StringBuilder(String.valueOf(reportMsg)).append(mediaInfoMsg).toString();
        }
        reportMsg = new StringBuilder(String.valueOf(reportMsg)).append("playUrl: ").append(this.videoView.videoPath).toString();
        AppMonitor.Alarm.a(this.videoView.monitorModule, "onPrepared", reportMsg);
        // One thread per prepared player: release and stopPlayback stop it and clear this field
        // after joining, so a reopened video gets a new thread.
        if (this.videoView.statisticThread == null) {
            this.videoView.statisticThread = this.videoView.new StatisticThread();
            this.videoView.statisticThread.start();
        }
        if (this.videoView.preparedListener != null) {
            this.videoView.preparedListener.onPrepared(this.videoView.mediaPlayer);
        }
        this.videoView.videoWidth = mp.getVideoWidth();
        this.videoView.videoHeight = mp.getVideoHeight();
        // A seekTo made before preparation was stored in seekWhenPrepared; with state now 2 the
        // call reaches the player and resets the field to 0.
        int seekToPosition = this.videoView.seekWhenPrepared;
        if (seekToPosition != 0) {
            this.videoView.seekTo(seekToPosition);
        }
        // With no known video size the surface-size check is skipped: e.g. width 0 with
        // targetState 3 calls start() at once, and any other targetState ends the method.
        if (this.videoView.videoWidth == 0 || this.videoView.videoHeight == 0) {
            if (this.videoView.targetState == 3) {
                this.videoView.start();
                return;
            }
            return;
        }
        if (this.videoView.renderView != null) {
            this.videoView.renderView.setVideoSize(this.videoView.videoWidth, this.videoView.videoHeight);
            this.videoView.renderView.setVideoSampleAspectRatio(this.videoView.videoSarNum, this.videoView.videoSarDen);
            // Start now only if the render view need not wait for a resize or the surface already
            // matches exactly (e.g. a 1280x720 surface for a 1280x720 video); otherwise
            // onSurfaceChanged starts playback once the sizes match.
            if ((!this.videoView.renderView.shouldWaitForResize() || (this.videoView.surfaceWidth == this.videoView.videoWidth && this.videoView.surfaceHeight == this.videoView.videoHeight)) && this.videoView.targetState == 3) {
                this.videoView.start();
            }
        }
    }
}
