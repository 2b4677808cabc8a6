/*
 * Serves as an abstract TextureView-based video view: subclasses supply the actual player
 * controls, and this base keeps shared playback fields and two listener lists. Subclasses call the
 * notify methods as player events arrive. Each notify method sets mPlayState where the event
 * implies a state, then calls every lifecycle listener in registration order on the calling
 * thread. Surface texture events go to a separate listener list, and only the available and
 * updated events are forwarded. The size, position and buffer getters return cached fields that
 * subclasses are expected to fill.
 */
package com.taobao.avplayer.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.util.ArrayList;

import unnamed.MeasureHelper;
import unnamed.VideoPlayerLifecycleListener;

/**
 * 基类
 */
public abstract class BaseVideoView extends TextureView {

    /**
     * 视频路径
     */
    public Uri mVideoPath;
    /**
     * 视频宽
     */
    public int mVideoWidth;
    /**
     * 视频高
     */
    public int mVideoHeight;
    /**
     * 缓冲百分比
     */
    public int mVideoBufferPercent;
    public Surface mSurface;

    /**
     * 视频拉流状态
     */
    public int mPlayState = PLAYER_STOPED;

    /**
     * Allocated once at construction, so it is never null. Nothing in this class writes to it.
     */
    public Rect mSurfaceFrame = new Rect();

    public MeasureHelper mMeasureHelper;

    /**
     * 上次播放位置
     */
    public int mLastPosition;

    /**
     * Returned by getSurfaceWidth and getSurfaceHeight. This class never assigns them, so they
     * read 0 until a subclass sets them.
     */
    protected int mSurfaceWidth;
    protected int mSurfaceHeight;
    protected int mCurrentPosition;

    /**
     * The constant PLAYER_STOPED.
     */
    public static final int PLAYER_STOPED = 0;

    /**
     * The constant PLAYER_PLAYING.
     */
    public static final int PLAYER_PLAYING = 1;

    /**
     * The constant PLAYER_PAUSE.
     */
    public static final int PLAYER_PAUSE = 2;

    /**
     * The constant PLAYER_ERROR.
     */
    public static final int PLAYER_ERROR = 3;

    /**
     * The constant PLAYER_COMPLETE.
     */
    public static final int PLAYER_COMPLETE = 4;

    /**
     * The constant PLAYER_PREPARED.
     */
    public static final int PLAYER_PREPARED = 5;

    /**
     * No constant in this class takes the value 6, so code that checks mPlayState should compare
     * against these names and not assume the values run consecutively.
     */
    public static final int PLAYER_CLOSE = 7;

    /**
     * Set in each constructor before init() runs, so init can already use it.
     */
    protected Context mContext;

    /**
     * 视频播放生命周期监听专用对象集合
     */
    protected ArrayList<VideoPlayerLifecycleListener> mVideoPlayerLifecycleListeners;

    /**
     * Null until the first registration. The notify methods check for null, so firing events with
     * no listeners is harmless.
     */
    private ArrayList<SurfaceTextureListener> surfaceTextureListeners;

    /**
     * 注册播放生命周期监听
     * @param listener
     */
    public void registerIVideoPlayerLifeListener(VideoPlayerLifecycleListener listener) {
        // A null listener is ignored, and the list is created on first use. The contains check
        // uses equals, so registering the same listener twice still gives one callback per event.
        if (listener != null) {
            if (mVideoPlayerLifecycleListeners == null) {
                mVideoPlayerLifecycleListeners = new ArrayList<VideoPlayerLifecycleListener>();
            }
            if (!mVideoPlayerLifecycleListeners.contains(listener)) {
                mVideoPlayerLifecycleListeners.add(listener);
            }
        }
    }

    public void registerSurfaceTextureListener(SurfaceTextureListener listener) {
        if (listener != null) {
            if (surfaceTextureListeners == null) {
                surfaceTextureListeners = new ArrayList<>();
            }
            if (!surfaceTextureListeners.contains(listener)) {
                surfaceTextureListeners.add(listener);
            }
        }
    }

    public void unregisterSurfaceTextureListener(SurfaceTextureListener listener) {
        // Removing a listener that was never registered, or calling this before any registration,
        // does nothing.
        if (listener != null && surfaceTextureListeners != null && surfaceTextureListeners.contains(listener)) {
            surfaceTextureListeners.remove(listener);
        }
    }

    /**
     * The list is walked with a for-each loop. A listener that registers or unregisters from
     * inside its callback changes the ArrayList during iteration, which throws
     * ConcurrentModificationException.
     */
    protected void notifySurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        if (surfaceTextureListeners != null) {
            for (SurfaceTextureListener listener : surfaceTextureListeners) {
                listener.onSurfaceTextureAvailable(st, width, height);
            }
        }
    }

    protected void notifySurfaceTextureUpdated(SurfaceTexture st) {
        if (surfaceTextureListeners != null) {
            for (SurfaceTextureListener listener : surfaceTextureListeners) {
                listener.onSurfaceTextureUpdated(st);
            }
        }
    }

    /**
     * These getters only read cached fields and never query the player, so their values are only
     * as fresh as the subclass's last update.
     */
    public int getSurfaceWidth() {
        return mSurfaceWidth;
    }

    public int getSurfaceHeight() {
        return mSurfaceHeight;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public int getVideoBufferPercent() {
        return mVideoBufferPercent;
    }

    /**
     * init() is called from the superclass constructor chain. A subclass's own field initializers
     * therefore have not run yet, and any subclass field assigned in init can be overwritten by
     * its declared initializer afterwards.
     */
    public BaseVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public BaseVideoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 释放播放器资源
     */
    public abstract void destroy();

    /**
     * 设置播放地址
     * @param uri
     */
    public abstract void setVideoPath(Uri uri);

    /**
     * 开启播放
     */
    public abstract void startVideo();

    /**
     * 继续播放
     */
    public abstract void playVideo();

    /**
     * 关闭播放
     */
    public abstract void closeVideo();

    /**
     * 暂停播放
     */
    public abstract void pauseVideo(boolean flag);
    public abstract void setVolume(float volume);

    public abstract boolean isPlaying();

    /**
     * 获取总长度
     * @return
     */
    public abstract int getDuration();

    /**
     * 获取当前播放位置
     * @return
     */
    public abstract int getCurrentPosition();

    /**
     * 设置播放进度位置
     * @param position
     */
    public abstract void seekTo(int position);

    /**
     * 设置全屏
     */
    public abstract void playOnFullScreen();

    /**
     * 设置非全屏
     */
    public abstract void playOnNormalScreen();


    /********************************Player生命周期通知**********************************/
    /**
     * 视频播放
     */
    public void notifyVideoStart() {
        // mPlayState changes whether or not a lifecycle listener is registered. The state is set
        // before the callbacks run, so listeners already see the new value.
        mPlayState = PLAYER_PLAYING;
        // Each listener is called in turn on the same thread, in registration order.
        if (mVideoPlayerLifecycleListeners != null) {
            for (VideoPlayerLifecycleListener listener : mVideoPlayerLifecycleListeners) {
                listener.onVideoStart();
            }
        }
    }

    /**
     * Sets the same PLAYER_PLAYING state as notifyVideoStart. Listeners can only tell a first
     * start from a resume by which callback fires, onVideoStart or onVideoPlay.
     */
    public void notifyVideoPlay() {
        mPlayState = PLAYER_PLAYING;
        if (mVideoPlayerLifecycleListeners != null) {
            for (VideoPlayerLifecycleListener listener : mVideoPlayerLifecycleListeners) {
                listener.onVideoPlay();
            }
        }
    }

    /**
     * 暂停播放
     * @param isStop
     */
    public void notifyVideoPause(boolean isStop) {
        // isStop is only passed on to listeners. The state becomes PLAYER_PAUSE in both cases.
        mPlayState = PLAYER_PAUSE;
        if (mVideoPlayerLifecycleListeners != null) {
            for (VideoPlayerLifecycleListener listener : mVideoPlayerLifecycleListeners) {
                listener.onVideoPause(isStop);
            }
        }
    }

    /**
     * 播放结束
     */
    public void notifyVideoComplete() {
        mPlayState = PLAYER_COMPLETE;
        if (mVideoPlayerLifecycleListeners != null) {
            for (VideoPlayerLifecycleListener listener : mVideoPlayerLifecycleListeners) {
                listener.onVideoComplete();
            }
        }
    }

    /**
     * 通知关闭。
     */
    public void notifyVideoClose() {
        // The state becomes PLAYER_CLOSE (7) before onVideoClose runs.
        mPlayState = PLAYER_CLOSE;
        if (mVideoPlayerLifecycleListeners != null) {
            for (VideoPlayerLifecycleListener listener : mVideoPlayerLifecycleListeners) {
                listener.onVideoClose();
            }
        }
    }

    /**
     * 播放出错
     * @param extra
     */
    public void notifyVideoError(Object tlog,int what, int extra) {
        // tlog, what and extra are forwarded unchanged. The state becomes PLAYER_ERROR before any
        // listener runs, so a listener reading mPlayState sees the error.
        mPlayState = PLAYER_ERROR;
        if (mVideoPlayerLifecycleListeners != null) {
            for (VideoPlayerLifecycleListener listener : mVideoPlayerLifecycleListeners) {
                listener.onVideoError(tlog,what, extra);
            }
        }
    }

    /**
     * Unlike the error path, info events leave mPlayState untouched.
     */
    public void notifyVideoInfo(Object tlog,int what, int extra) {
        if (mVideoPlayerLifecycleListeners != null) {
            for (VideoPlayerLifecycleListener listener : mVideoPlayerLifecycleListeners) {
                listener.onVideoInfo(tlog,what, extra);
            }
        }
    }

    /**
     * 播放准备就绪
     * @param tlog
     */
    public void notifyVideoPrepared(Object tlog) {
        // The state moves to PLAYER_PREPARED, which a later notifyVideoStart or notifyVideoPlay
        // replaces with PLAYER_PLAYING.
        mPlayState = PLAYER_PREPARED;
        if (mVideoPlayerLifecycleListeners != null) {
            for (VideoPlayerLifecycleListener listener : mVideoPlayerLifecycleListeners) {
                listener.onVideoPrepared(tlog);
            }
        }
    }

    /**
     * 进度改变
     * @param position
     */
    public void notifyVideoSeekTo(int position) {
        // The position is only forwarded. Neither mPlayState, mCurrentPosition nor mLastPosition
        // changes here.
        if (mVideoPlayerLifecycleListeners != null) {
            for (VideoPlayerLifecycleListener listener : mVideoPlayerLifecycleListeners) {
                listener.onVideoSeekTo(position);
            }
        }
    }

    /**
     * 设置全屏
     */
    public void notifyVideoFullScreen() {
        // No field in this class records full-screen mode, so listeners are the only place that
        // learns of the switch.
        if (mVideoPlayerLifecycleListeners != null) {
            for (VideoPlayerLifecycleListener listener : mVideoPlayerLifecycleListeners) {
                listener.onVideoFullScreen();
            }
        }
    }

    /**
     * 设置为非全屏
     */
    public void notifyVideoNormalScreen() {
        if (mVideoPlayerLifecycleListeners != null) {
            for (VideoPlayerLifecycleListener listener : mVideoPlayerLifecycleListeners) {
                listener.onVideoNormalScreen();
            }
        }
    }

    /**
     * 播放时间改变
     * @param time
     */
    public void notifyVideoTimeChanged(int time) {
        // The time is forwarded as given, and mCurrentPosition is not updated here. For example,
        // notifyVideoTimeChanged(5000) leaves getCurrentPosition to whatever the subclass reports.
        if (mVideoPlayerLifecycleListeners != null) {
            for (VideoPlayerLifecycleListener listener : mVideoPlayerLifecycleListeners) {
                listener.onVideoTimeChanged(time);
            }
        }
    }
}
