/*
 * A FrameLayout that plays one video source through Android's MediaPlayer and shows it on a
 * TextureRenderView child filling the layout. The view registers itself as the player's prepared,
 * size, completion, error, info and buffering listener and as the texture listener. It tracks its
 * own state number in mCurrentState and forwards error, info, completion and prepare events to
 * optional business listeners. Callers set a source with setVideoSource, then call start, which
 * reloads the source after idle, stop or error and then either starts a prepared player or
 * prepares asynchronously. onPrepared starts playback only if start was called, and applies any
 * seek requested before preparation.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

import unnamed.Logger4;

@Deprecated
public class SystemMediaPlayerView extends FrameLayout implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {

    private static final String TAG = "SystemMediaPlayerView";

    /**
     * States kept in mCurrentState and returned by getCurrentState; isInShouldInitState treats
     * IDLE, STOP and ERROR as needing the source loaded again.
     */
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_END = 1;
    static final int STATE_INITILIZED = 2;
    static final int STATE_PREPARING = 3;
    static final int STATE_PREPARED = 4;
    static final int STATE_PLAYING = 5;
    static final int STATE_PAUSED = 6;
    static final int STATE_STOP = 7;
    static final int STATE_PLAYBACK_COMPLETED = 8;

    private MediaPlayer mMediaPlayer;

    private TextureRenderView mTextureView;

    /**
     * Built lazily from mSurfaceTexture in openMediaPlayer and handed to the player; release()
     * releases and clears it.
     */
    private Surface mSurface;

    /**
     * First texture handed over by the TextureView; while it is non-null,
     * onSurfaceTextureDestroyed returns false so the view keeps it, and onSurfaceTextureAvailable
     * reattaches it.
     */
    private SurfaceTexture mSurfaceTexture;

    private INewMVMediaPlayer.OnPauseListener mOnPauseListener;
    private INewMVMediaPlayer.OnStartListener mOnStartListener;

    /**
     * Optional business listeners called from the matching MediaPlayer callbacks; each is checked
     * for null before use.
     */
    private MediaPlayer.OnErrorListener mBusiErrorListener;
    private MediaPlayer.OnInfoListener mBusiInfoListener;
    private MediaPlayer.OnCompletionListener mBusiCompleteListener;
    private MediaPlayer.OnPreparedListener mBusiPrepareListener;
    private int mCurrentState = STATE_IDLE;
    private int mWidth;
    private int mHeight;
    /**
     * Read once in onPrepared; keeps its last value and is 0 before the first preparation.
     */
    private long mDuration;
    private int mPendingSeekto = -1;//调用seekTo时有值
    private boolean isStart = false;//是否调用过start

    private boolean isSurfaceTextureAvailable = false;
    /**
     * Starts empty; start and openMediaPlayer do nothing while it is empty, and
     * setVideoSourceInter empties it again when setDataSource fails.
     */
    private String mVideoSource = "";

    public SystemMediaPlayerView(Context context) {
        super(context);
        init();
    }

    /**
     * Shared by both constructors: creates the one MediaPlayer used for the view's life and adds
     * the centered texture view at parent size.
     */
    private void init() {
        this.setBackgroundResource(R.color.color_tpp_primary_black);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);


        mTextureView = new TextureRenderView(this.getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        this.addView(mTextureView, lp);

        // The SurfaceTexture the player renders to arrives later through
        // onSurfaceTextureAvailable.
        mTextureView.setSurfaceTextureListener(this);
    }

    private int mBufferPecent = 0;
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Kept as the player reports it, a percentage from 0 to 100, for getBufferPercentage.
        this.mBufferPecent = percent;

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // ERROR is kept so start() still reloads the source; otherwise the state becomes
        // completed, from which pause and seekTo are accepted.
        if (mCurrentState != STATE_ERROR) {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
        }
        if (mBusiCompleteListener != null) {
            // The business listener receives null rather than the player.
            mBusiCompleteListener.onCompletion(null);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mCurrentState = STATE_ERROR;
        if (mBusiErrorListener != null) {
            mBusiErrorListener.onError(mp, what, extra);
        }
        // Returning false lets MediaPlayer go on to call onCompletion(), which keeps the ERROR
        // state so start() reloads the source.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mBusiInfoListener != null) {
            mBusiInfoListener.onInfo(mp, what, extra);
        }
        // Returning false reports the info as not handled here.
        return false;
    }


    /**
     * True only from a successful onPrepared until the next reset in setVideoSourceInter or stop,
     * or release; start uses it to choose between starting at once and prepareAsync.
     */
    private boolean isPrepared = false;

    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger4.e(TAG, "onPrepared");
        // If start was never called, the prepared player is reset to idle, so preparation begun by
        // openMediaPlayer alone never starts playback.
        if (!isStart) {//在准备存过程中release调用
            mMediaPlayer.reset();
            mCurrentState = STATE_IDLE;
            return;
        }
        mCurrentState = STATE_PREPARED;
        mDuration = mMediaPlayer.getDuration();
        isPrepared = true;
        if (mBusiPrepareListener != null) {
            mBusiPrepareListener.onPrepared(mp);
        }
        if (mp != null) {
            mp.start();
            // The state is PREPARED here, so seekTo goes straight to the player and clears the
            // pending value; for example 8000 stored during PREPARING is applied now.
            if (mPendingSeekto > 0) {
                seekTo(mPendingSeekto);
            }
            mCurrentState = STATE_PLAYING;
            if (mOnStartListener != null) {
                mOnStartListener.onStart(null);
            }
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        mTextureView.setVideoSize(width, height);
        Logger4.e(TAG, "onVideoSizeChanged width = " + width + "  height = " + height);
        if (width > 0 && height > 0) {
            mTextureView.setVideoSize(width, height);
        }
    }

    public void pause() {
        Logger4.e(TAG, "pause");
        // MediaPlayer.pause() is only called in states where the player accepts it, and only then
        // do the state and listener change to paused.
        if (mCurrentState == STATE_PLAYING || mCurrentState == STATE_PAUSED || mCurrentState == STATE_PLAYBACK_COMPLETED) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
            if (mOnPauseListener != null) {
                mOnPauseListener.onPause(null);
            }
        }
    }

    public void release() {
        Logger4.e(TAG, "release");
        // The MediaPlayer from init is released and not recreated by any shown code, leaving the
        // view in STATE_END; clearing mSurfaceTexture lets onSurfaceTextureDestroyed return true.
        isStart = false;
        mMediaPlayer.release();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        isPrepared = false;
        mCurrentState = STATE_END;
    }

    /**
     * Negative positions are ignored. In a state where the player can seek, the seek is sent at
     * once and any pending value cleared; otherwise it is held, so 3000 while idle is dropped and
     * 8000 is kept.
     */
    public void seekTo(int msec) {
        if (msec < 0) {
            return;
        }
        //player 未初始化的状态,先记录起来
        if (mCurrentState == STATE_PREPARED
                || mCurrentState == STATE_PAUSED
                || mCurrentState == STATE_PLAYING
                || mCurrentState == STATE_PLAYBACK_COMPLETED) {
            mPendingSeekto = -1;
            mMediaPlayer.seekTo(msec);
            return;
        } else {
            if (msec > 5000) {
                // only positions beyond the first five seconds are kept for later
                mPendingSeekto = msec;
            } else {
                mPendingSeekto = -1;
            }
            return;
        }

    }

    public void setBusiCompleteListener(MediaPlayer.OnCompletionListener busiCompleteListener) {
        this.mBusiCompleteListener = busiCompleteListener;
    }

    public void setBusiErrorListener(MediaPlayer.OnErrorListener busiErrorListener) {
        this.mBusiErrorListener = busiErrorListener;
    }

    public void setBusiInfoListener(MediaPlayer.OnInfoListener busiInfoListener) {
        this.mBusiInfoListener = busiInfoListener;
    }

    public void setBusiPrepareListener(MediaPlayer.OnPreparedListener busiPrepareListener) {
        this.mBusiPrepareListener = busiPrepareListener;
    }

    public void setMuted(boolean isMuted) {
        // Volume is left alone in ERROR; 0 silences both channels and 1 restores full volume.
        if (mCurrentState != STATE_ERROR && mMediaPlayer != null) {
            if (isMuted) {
                mMediaPlayer.setVolume(0, 0);
            } else {
                mMediaPlayer.setVolume(1, 1);
            }
        }
    }

    public void setOnPauseListener(INewMVMediaPlayer.OnPauseListener onPauseListener) {
        this.mOnPauseListener = onPauseListener;
    }

    public void setOnStartListener(INewMVMediaPlayer.OnStartListener onStartListener) {
        this.mOnStartListener = onStartListener;
    }

    public void setVideoAspectRatio(int videoAspectRatio) {
        mTextureView.setAspectRatio(videoAspectRatio);
    }

    /**
     * Empty or unchanged sources are ignored, so repeating the same source does not reset a
     * playing player.
     */
    public void setVideoSource(String videoSource) {

        if (TextUtils.isEmpty(videoSource)) {
            return;
        }
        if (videoSource.equals(mVideoSource)) {
            return;
        }

        setVideoSourceInter(videoSource);

    }

    /**
     * Moves the player to INITILIZED and returns true on success; returns false on empty input, or
     * after setting ERROR when setDataSource throws.
     */
    private boolean setVideoSourceInter(String videoSource) {
        try {
            if (TextUtils.isEmpty(videoSource)) {
                return false;
            }
            isPrepared = false;
            // reset returns the player to idle, which setDataSource requires, and the old
            // preparation no longer applies.
            mMediaPlayer.reset();
            // The source is recorded before setDataSource; if that fails it is cleared and the
            // error listener is told.
            mVideoSource = videoSource;
            mMediaPlayer.setDataSource(videoSource);
            mCurrentState = STATE_INITILIZED;
        } catch (Exception e) {
            Logger4.d(TAG, e);
            mVideoSource = "";
            mCurrentState = STATE_ERROR;
            if (mBusiErrorListener != null) {
                // The failure is reported as MEDIA_ERROR_UNKNOWN with extra 0.
                mBusiErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return false;
        }
        return true;
    }


    public void start() {
        // Set before the checks, so even an early return lets a later onPrepared start playback.
        isStart = true;
        try {
            if (TextUtils.isEmpty(mVideoSource)) {
                return;
            }
            if (mMediaPlayer.isPlaying()) {
                return;
            }
            // After idle, stop or error the source is loaded again; on failure the error listener
            // has already been told.
            if (isInShouldInitState()) {
                boolean ret = setVideoSourceInter(mVideoSource);
                if (!ret) {
                    return;
                }
            }

            if (isPrepared) {
                mMediaPlayer.start();
                if (mPendingSeekto > 0) {
                    seekTo(mPendingSeekto);
                }
                mCurrentState = STATE_PLAYING;
                if (mOnStartListener != null) {
                    mOnStartListener.onStart(null);
                }
            } else {
                // Playback then begins in onPrepared, which finds isStart set.
                mMediaPlayer.prepareAsync();
                mCurrentState = STATE_PREPARING;
            }
        } catch (Exception e) {
            // Exceptions from the player, such as IllegalStateException for a call in a state it
            // rejects, are only logged.
            Logger4.d(TAG, e);
        }
    }

    /**
     * Unlike release, the player survives: reset returns it to idle and a later start reloads
     * mVideoSource.
     */
    public void stop() {
        Logger4.e(TAG, "stop");
        isStart = false;
        mMediaPlayer.reset();
        isPrepared = false;
        mCurrentState = STATE_IDLE;
    }

    /**
     * Gives the player a Surface over the kept texture and starts preparing; if start has not been
     * called, onPrepared resets the player again. Failures are only printed.
     */
    private void openMediaPlayer() {
        if (TextUtils.isEmpty(mVideoSource)) {
            return;
        }
        try {
            if (mSurface == null) {
                mSurface = new Surface(mSurfaceTexture);
            }
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is kept and used; later callbacks put the kept texture back on the
        // view so the player's Surface stays valid.
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surface;
            openMediaPlayer();
        } else {
            mTextureView.setSurfaceTexture(mSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false while a texture is kept tells the TextureView not to release it; once
        // release() has cleared it, true lets the view release the texture.
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public int getBufferPercentage() {
        return mBufferPecent;
    }

    public int getCurrentPosition() {
        // In ERROR the player is not queried and -1 is returned.
        if (mCurrentState != STATE_ERROR) {
            return mMediaPlayer.getCurrentPosition();
        }
        return -1;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public long getDuration() {
        return mDuration;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public int getVideoHeight() {
        return mHeight;
    }

    public int getVideoWidth() {
        return mWidth;
    }

    /**
     * True when the player must be reset and given its source again before it can prepare.
     */
    public boolean isInShouldInitState() {
        return mCurrentState == STATE_IDLE
                || mCurrentState == STATE_STOP
                || mCurrentState == STATE_ERROR;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    public boolean isPlaying() {
        // In ERROR the player is not queried and false is returned.
        if (mCurrentState != STATE_ERROR) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    public View getVideoView() {
        return this;
    }


    public SystemMediaPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


}
