/*
 * Plays a single video Uri on a TextureView through an Android MediaPlayer and passes player and
 * surface events on to the BaseVideoView notify methods. setVideoPath only stores the Uri. The
 * player is built when the TextureView's surface becomes available, prepared asynchronously, and
 * started from onPrepared, which also restores a saved position. The shared integer mPlayState
 * gates every player call, and destroy sets it to 7 so that later calls leave the released player
 * alone. When the surface is destroyed, the current position is saved into mLastPosition and the
 * player is torn down, so a new surface rebuilds the player and resumes from that point.
 */
package com.taobao.avplayer.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.pnf.dex2jar;

import unnamed.DWDebugConfig;
import unnamed.DWLogger;
import unnamed.MeasureHelper;
import unnamed.VideoSurfaceHolder;

/**
 * 视频播放控件
 * 该类同时也处理了Surface的创建到销毁
 */
public class DefaultVideoView extends BaseVideoView implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {

    /**
     * Last duration read from the player. getDuration returns it unchanged outside states 5 and 1,
     * so it stays 0 until a read in one of those states succeeds.
     */
    public int mDuration;

    public String mTag = "DefaultVideoView";

    /**
     * Recreated by initMediaPlayer and released by destroy. After destroy the field still refers
     * to the released player, so methods test mPlayState against 7 before using it.
     */
    public MediaPlayer mMediaPlayer;

    /**
     * Kept so that initMediaPlayer applies the last volume set to each newly created player; 1.0
     * is full volume on both channels.
     */
    private float volume = 1.0f;

    /**
     * Handed to the player through setDisplay and resized by setSurfaceSize; it is built around
     * this view.
     */
    private final SurfaceHolder surfaceHolder = new VideoSurfaceHolder(this);

    public DefaultVideoView(Context context) {
        super(context);
    }

    public DefaultVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // onMeasure delegates sizing to this helper, and setVideoSize feeds it the video
        // dimensions.
        mMeasureHelper = new MeasureHelper();
        // Registers the callbacks that build the player when the texture surface is ready and
        // destroy it when the surface goes away.
        setSurfaceTextureListener(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    protected void initMediaPlayer(){
        // Without a source or a context there is nothing to play, and any existing player is left
        // untouched.
        if(mVideoPath == null || mContext == null){
            return;
        }
        try {
            // Only one player is kept: the previous one is released and the state reset to 0
            // before a fresh one is made.
            if( mMediaPlayer != null){
                mMediaPlayer.release();
                mMediaPlayer = null;
                mPlayState = 0;
            }
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
            // Every listener is this view, so prepare, size, completion, error, buffering and info
            // events all arrive here.
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnInfoListener(this);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setVolume(volume,volume);
            mMediaPlayer.setDataSource(getContext(),mVideoPath);
            mMediaPlayer.setDisplay(surfaceHolder);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // Preparation runs in the background and onPrepared starts playback, so this method
            // starts nothing itself.
            mMediaPlayer.prepareAsync();
        }catch (Exception e){
            // A failure here, such as an unreadable data source, is only printed, and no error
            // notification is sent.
            e.printStackTrace();
        }
    }

    /**
     * 设置播放数据源
     */
    @Override
    public void setVideoPath(Uri mVideoPath){
        // Only stores the Uri. It is used the next time initMediaPlayer runs, either when the
        // surface becomes available or when startVideo sees state 3.
        this.mVideoPath = mVideoPath;
    }

    /**
     * 播放视频
     */
    @Override
    public void startVideo() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if(DWDebugConfig.isDebug()){
            DWLogger.info("DefaultVideoView","startVideo >>> play state:" + mPlayState);
        }

        // Nothing happens with no player or after destroy. In state 3 the player is rebuilt
        // instead of started; initMediaPlayer resets the state to 0, so when onPrepared calls back
        // here the new player is started.
        if(mMediaPlayer != null && mPlayState != 7) {
            if (mPlayState == 3){
                initMediaPlayer();
            }else{
                mMediaPlayer.start();
            }
            // Sent in both branches, so listeners hear of a start even while a rebuilt player is
            // still preparing.
            notifyVideoStart();
        }
    }

    @Override
    public void playVideo() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        try{
            if (DWDebugConfig.isDebug()) {
                DWLogger.info("DefaultVideoView", "playVideo >>> play state:" + mPlayState);
            }

            // Playback starts only from states 2, 4 or 5. In any other state, including 7 after
            // destroy, the call is ignored and nothing is notified.
            if(mMediaPlayer != null && (mPlayState == 2 || mPlayState == 5 || mPlayState == 4)){
                mMediaPlayer.start();
                notifyVideoPlay();
            }
        }catch (Exception e){
            // Exceptions from start, such as an illegal player state, are only logged.
            DWLogger.info("DefaultVideoView","playVideo >>> " + e.getMessage());
        }
    }

    @Override
    public void pauseVideo(boolean stopBtnShown) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (DWDebugConfig.isDebug()) {
            DWLogger.info("DefaultVideoView", "pauseVideo >>> play state:" + mPlayState);
        }
        if (mMediaPlayer != null  && mPlayState != 7) {
            mMediaPlayer.pause();
            notifyVideoPause(stopBtnShown);
        }
    }

    @Override
    public void seekTo(int position) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Seeking is refused in state 3 as well as after destroy. These are the same two states in
        // which getCurrentPosition returns its cached value.
        if(mMediaPlayer != null && mPlayState != 7 && mPlayState != 3){
            mMediaPlayer.seekTo(position);
            notifyVideoSeekTo(position);
        }
    }

    @Override
    public void closeVideo() {
        // Listeners are told before destroy sets state 7 and releases the player.
        notifyVideoClose();
        destroy();
    }

    @Override
    public void playOnFullScreen() {
        notifyVideoFullScreen();
    }

    @Override
    public void playOnNormalScreen() {
        notifyVideoNormalScreen();
    }

    @Override
    public boolean isPlaying() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (mMediaPlayer != null && mPlayState != 7) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // 在播放器播放完毕之后重新设置播放位置并显示视频内容
        // 最终效果就是当播放完毕之后就会停留在该视频第一帧的位置
        if(mPlayState == 1){
            if(mMediaPlayer != null) {
                mMediaPlayer.seekTo(0);
            }
            notifyVideoComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if(DWDebugConfig.isDebug()){
            DWLogger.info("DefaultVideoView","onError >>> what: " + what + ", extra :" + extra);
        }
        // stop can throw in some player states. The exception is swallowed so that the error still
        // reaches listeners.
        try {
            if(mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
            }
        }catch (Exception e){
        }
        notifyVideoError(mp,what,extra);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }


    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        notifyVideoInfo(mp,what,extra);
        // Returning false tells MediaPlayer the info event was not handled.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if(DWDebugConfig.isDebug()){
            DWLogger.info("DefaultVideoView","onPrepared >>> play state:" + mPlayState);
        }
        notifyVideoPrepared(mp);
        startVideo();
        // A position saved by onSurfaceTextureDestroyed is restored after starting. With
        // mLastPosition at 0, playback begins at the start.
        if (mLastPosition > 0) {
            if(mMediaPlayer != null && mPlayState != 7) {
                seekTo(mLastPosition);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if(DWDebugConfig.isDebug()){
            DWLogger.debug("DefaultVideoView","onSurfaceTextureAvailable");
        }

        this.mSurfaceWidth = width;
        this.mSurfaceHeight = height;

        // Wraps the new texture for the player; destroy releases it.
        mSurface = new Surface(surface);
        // A new player is built for each new surface, because destroying the previous surface
        // released the old player.
        initMediaPlayer();
        notifySurfaceTextureAvailable(surface,width,height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if(DWDebugConfig.isDebug()){
            DWLogger.debug("DefaultVideoView","onSurfaceTextureSizeChanged >>> width:" + width +"，height:" + height);
        }

        this.mSurfaceWidth = width;
        this.mSurfaceHeight = height;
        // Playback is resumed on resize only in state 1.
        boolean isValid = mPlayState == 1;
        if (mMediaPlayer != null && isValid) {
            mMediaPlayer.start();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if(DWDebugConfig.isDebug()){
            DWLogger.debug("DefaultVideoView","onSurfaceTextureDestroyed");
        }
        // Read before destroy, because afterwards state 7 makes getCurrentPosition return the
        // cached value instead of asking the player.
        mLastPosition = getCurrentPosition();
        destroy();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        notifySurfaceTextureUpdated(surface);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if(DWDebugConfig.isDebug()){
            DWLogger.debug("DefaultVideoView","onVideoSizeChanged >>> width:" + width +", height:"+height);
        }


        // The dimensions are read from the player rather than from the callback arguments.
        this.mVideoWidth = mp.getVideoWidth();
        this.mVideoHeight = mp.getVideoHeight();

        // A zero width or height is ignored, so no zero-size surface or layout pass results from
        // it.
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            setSurfaceSize(mVideoWidth, mVideoHeight);
            requestLayout();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if(DWDebugConfig.isDebug()){
            DWLogger.debug("DefaultVideoView","onBufferingUpdate >>> percent:" + percent);
        }
        // Stored for later reads; no listener is notified here.
        this.mVideoBufferPercent = percent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if(mMeasureHelper != null) {
            mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
        }
        if(DWDebugConfig.isDebug()){
            DWLogger.debug(mTag,"onMeasure >>> mMeasureHelper.getMeasuredWidth() : " + mMeasureHelper.getMeasuredWidth() + ", mMeasureHelper.getMeasuredHeight(): " + mMeasureHelper.getMeasuredHeight());
        }
    }

    /**
     * 设置视频大小
     */
    public void setVideoSize(int width,int height){
        // Non-positive sizes are ignored, so the helper never receives a zero dimension from this
        // method.
        if (width > 0 && height > 0) {
            mMeasureHelper.setVideoSize(width, height);
            requestLayout();
        }
    }

    /**
     * 获取视频总时长
     */
    @Override
    public int getDuration() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // The player's duration is read only in states 5 and 1. In other states the last cached
        // value is returned, for instance 0 if no read has happened yet.
        if (mPlayState == 5 || mPlayState == 1) {
            if(mMediaPlayer != null) {
                mDuration = mMediaPlayer.getDuration();
                if(DWDebugConfig.isDebug()){
                    DWLogger.debug("DefaultVideoView","getDuration >>> mMediaPlayer.getDuration()" + mMediaPlayer.getDuration() + ", mDuration: " + mDuration + ", mPlayState:" + mPlayState);
                }
            }
        }
        return mDuration;
    }

    /**
     * 获取视频当前播放的位置
     */
    @Override
    public int getCurrentPosition() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // In state 7 the player is released, and in state 3 it is not asked either, so the last
        // cached position is returned.
        if (mPlayState == 7 || mPlayState == 3) {
            return mCurrentPosition;
        }
        if(mMediaPlayer == null) {
            mCurrentPosition = mCurrentPosition;
        }else {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        }
        return mCurrentPosition;
    }

    /**
     * 设置surface大小
     */
    private void setSurfaceSize(int surfaceWidth,int surfaceHeight){
        // Sets the buffer size of the holder the player draws into; onVideoSizeChanged calls this
        // with the video's own size.
        surfaceHolder.setFixedSize(surfaceWidth,surfaceHeight);
    }

    @Override
    public void setVolume(float volume) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Stored even after destroy, so a player built later uses it.
        this.volume = volume;
        if(mMediaPlayer != null && mPlayState != 7) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void destroy() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        try{
            // Set first so that other methods stop touching the player even if a later step
            // throws.
            mPlayState = 7;
            if(mMediaPlayer != null) {
                // Listeners are cleared before reset so that no further callbacks reach this view.
                mMediaPlayer.setOnPreparedListener(null);
                mMediaPlayer.setOnVideoSizeChangedListener(null);
                mMediaPlayer.setOnCompletionListener(null);
                mMediaPlayer.setOnErrorListener(null);
                mMediaPlayer.setOnBufferingUpdateListener(null);
                mMediaPlayer.setOnInfoListener(null);
                mMediaPlayer.reset();
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }

            // The Surface made in onSurfaceTextureAvailable is released as well. Any exception
            // during teardown is swallowed.
            if(mSurface != null) {
                mSurface.release();
            }
        }catch (Exception e) {}
    }
}
