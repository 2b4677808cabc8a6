/*
 * Adapts a SystemMediaPlayerView, built on Android's MediaPlayer, to the shared video-adapter
 * interface. initPlayerView creates the view and registers this adapter for its callbacks, which
 * are then relayed to the listeners held by the base class. Playback needs a two-step start: the
 * first start call only fires the init listener and marks the adapter initialized, and a later
 * start actually plays. Errors, stop and release clear that flag, so the next start repeats the
 * init step.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.video.model.VideoDefinitionMo;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.android.videocache.manager.VideoCacheManager;
import com.taobao.movie.android.videocache.utils.URLCheckUtils;

/**
 * 系统播放器 Adapter
 */
public class MSystemVideoAdapter extends MNewVideoAdapter
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, INewMVMediaPlayer.OnPauseListener, INewMVMediaPlayer.OnStartListener {

    private SystemMediaPlayerView playerView;
    private String               videoSrc;
    private MVSrcType            srcType;
    /**
     * Set by the first start call and cleared by onError, stop and release; it decides whether
     * start notifies the init listener or plays.
     */
    private boolean              initialized = false;
    /**
     * Notified by any start call that finds the adapter not initialized.
     */
    private INewYoukuPlayer.OnYoukuPlayerInitListener youkuInitListener;

    public MSystemVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    protected void initPlayerView() {
        // The delegating methods below dereference playerView, so this must run before they are
        // used; only capture checks for null.
        playerView = new SystemMediaPlayerView(context);
        playerView.setBusiCompleteListener(this);
        playerView.setBusiErrorListener(this);
        playerView.setBusiInfoListener(this);
        playerView.setBusiPrepareListener(this);
        playerView.setOnStartListener(this);
        playerView.setOnPauseListener(this);
    }

    @Override
    public boolean isLocalSource() {
        return !TextUtils.isEmpty(videoSrc)
                && (videoSrc.startsWith("https://127.0.0.1") || videoSrc.startsWith("http://127.0.0.1") || videoSrc
                .startsWith("file:"));
    }

    @Override
    public Bitmap capture() {
        // Returns null rather than failing when there is no view or no TextureView yet.
        if (playerView == null) {
            return null;
        }
        TextureView textureView = playerView.getTextureView();
        if (textureView == null) {
            return null;
        }
        return textureView.getBitmap();
    }

    @Override
    public int getBufferPercentage() {
        return playerView.getBufferPercentage();
    }

    @Override
    public long getCurrentPosition() {
        return playerView.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return playerView.getDuration();
    }

    @Override
    public MVSrcType getMVSrcType() {
        return srcType;
    }

    @Override
    public int getVideoHeight() {
        return playerView.getVideoHeight();
    }

    @Override
    public String getVideoSrc() {
        return videoSrc;
    }

    @Override
    public View getVideoView() {
        return playerView.getVideoView();
    }

    @Override
    public int getVideoWidth() {
        return playerView.getVideoWidth();
    }

    @Override
    public boolean isInit() {
        return initialized;
    }

    @Override
    public boolean isPaused() {
        return playerView.isPaused();
    }

    @Override
    public boolean isPlaying() {
        return playerView.isPlaying();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (completionListener != null) {
            // Listeners receive null rather than a player reference, here and in the prepared,
            // first-frame and error callbacks.
            completionListener.onCompletion(null);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Clearing the flag makes the next start go through the init notification again. By
        // MediaPlayer's contract, returning false also lets the completion callback fire.
        initialized = false;
        if (errorListener != null) {
            errorListener.onError(null, what);
        }
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            // Buffering start is reported to the info listener as code 702 and buffering end as
            // 701; any other info code except rendering start is ignored.
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (infoListener != null) {
                    infoListener.onInfo(this, 702L, null);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (infoListener != null) {
                    infoListener.onInfo(this, 701L, null);
                }
                break;
            // Rendering start is reported as the first frame becoming available.
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                if (firstFrameListener != null) {
                    firstFrameListener.onFirstFrameAvailable(null);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onPause(INewMVMediaPlayer videoView) {
        if (pauseListener != null) {
            pauseListener.onPause(videoView);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (preparedListener != null) {
            preparedListener.onPrepared(null);
        }
    }

    @Override
    public void onStart(INewMVMediaPlayer videoView) {
        if (startListener != null) {
            startListener.onStart(videoView);
        }
    }

    @Override
    public void pause() {
        playerView.pause();
    }

    @Override
    public void processIntercept() {
        // Starts the view directly, without checking or setting the initialized flag.
        playerView.start();
    }

    @Override
    public void release(boolean clearSurface) {
        playerView.release();
        initialized = false;
    }

    @Override
    public void seekTo(int msec) {
        playerView.seekTo(msec);
    }

    @Override
    public void setMuted(boolean mute) {
        playerView.setMuted(mute);
    }

    @Override
    public void setOnYoukuPlayerInitListener(INewYoukuPlayer.OnYoukuPlayerInitListener listener) {
        youkuInitListener = listener;
    }

    @Override
    public void setVideoAspectRatio(int videoAspectRatio) {
        playerView.setVideoAspectRatio(videoAspectRatio);
    }

    @Override
    public void setVideoSource(String videoSrc, MVSrcType srcType, boolean autoplay) {
        this.videoSrc = videoSrc;
        this.srcType = srcType;
        // Only sources that are non-empty, typed, not Youku and pass the mp4 check reach the view,
        // rewritten to the cache manager's proxy URL. In every other case only the stored fields
        // change, and the view keeps whatever source it had.
        if (!TextUtils.isEmpty(videoSrc) && srcType != null && srcType != MVSrcType.YOUKU_VID && URLCheckUtils.isMp4Type(
                videoSrc)) {
            playerView.setVideoSource(VideoCacheManager.getInstance().getProxyUrl(this.videoSrc));
        }
    }

    @Override
    public void start() {
        // The first call notifies and marks the adapter initialized without playing, so playback
        // begins on the second call; after stop, release or an error the two-call sequence starts
        // over.
        if (!initialized) {
            if (youkuInitListener != null) {
                youkuInitListener.onYoukuPlayerInit();
            }
            initialized = true;
        } else {
            playerView.start();
        }
    }

    @Override
    public void stop(boolean clearSurface) {
        playerView.stop();
        initialized = false;
    }

    @Override
    public void setVideoSource(String videoSrc, MVSrcType mvSrcType) {
        // Delegates to the three-argument overload with autoplay set to false.
        setVideoSource(videoSrc, mvSrcType, false);
    }

    @Deprecated
    @Override
    public boolean isInPlayState() {
        // Always false for this adapter.
        return false;
    }

    @Override
    public void setOnYoukuPlayerQualityChangeListener(INewYoukuPlayer.OnYoukuQualityChangeListener listener) {
        // no-op for the system player
    }

    @Override
    public void setQuality(VideoDefinitionMo.YoukuQualityInfo quality) {
        // no-op for the system player
    }
}
