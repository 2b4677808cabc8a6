/*
 * Shared base for player UI plugins: it stores the player view, the listeners the player hands in,
 * the play and mute flags, the report model and the init bundle, and gives empty defaults for the
 * progress, seeking and bus-event callbacks so a subclass overrides only what it uses. A subclass
 * gets its player through setPlayer, which fires onPlayerSet as the hook for registering on the
 * player's event bus. releaseControl hides the view and then drops the operation and seek
 * listeners.
 */
package com.alipay.mobile.beehive.video.plugin.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.alipay.mobile.beehive.utils.event.BeeEventBus;
import com.alipay.mobile.beehive.utils.event.PlayerEvent;
import com.alipay.mobile.beehive.video.listeners.BeeVideoPlayerListener;
import com.alipay.mobile.beehive.video.statistics.VideoReportEvent;
import com.alipay.mobile.beehive.video.view.BeeVideoPlayerView;

/**
 * 所有播放器UI插件基类
 */
public abstract class BaseUIPlugin extends LazyLoadView implements BeeEventBus.IEventListener, IPlayerPlugin{

    // 播放器
    public BeeVideoPlayerView mPlayer;

    // 播放器事件代理处理
    public BeeVideoPlayerListener mPlayerListener;

    // 用于记录播放器状态
    public volatile boolean mIsPlaying = false;
    protected volatile boolean mIsMute = false;

    // 用于行为上报
    protected VideoReportEvent mReportEvent;

    // 播放事件代理
    public IPlayerPlugin.IOperListener mOperListener;

    // 播放进度调整代理
    public IPlayerPlugin.ISeekOperListener mSeekListener;

    /**
     * Set by setInitParams and null until that call.
     */
    protected Bundle mBundle;

    public BaseUIPlugin(Context context) {
        super(context);
    }

    public BaseUIPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseUIPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(BeeVideoPlayerView player) {
        // The hook runs when no player is stored yet or a different instance arrives; passing the
        // same player again does nothing, so a subclass that registers on the player's event bus
        // in onPlayerSet does so once per player.
        if (mPlayer == null || mPlayer != player) {
            mPlayer = player;
            onPlayerSet();
        }
    }

    /**
     * Empty by default; called after mPlayer is updated, so overrides can use the new player.
     */
    protected void onPlayerSet() {};

    /**
     * 设置播放事件代理回调
     * @param listener
     */
    public void setBeeVideoPlayerListener(BeeVideoPlayerListener listener) {
        this.mPlayerListener = listener;
    }

    /**
     * 设置上报model
     * @param event
     */
    public void setReportEvent(VideoReportEvent event) {
        mReportEvent = event;
    }

    @Override
    public boolean isPlaying() {
        return mIsPlaying;
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        this.mIsPlaying = isPlaying;
    }

    @Override
    public void setMute(boolean isMute) {
        mIsMute = isMute;
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    @Override
    public void setInitParams(Bundle params) {
        this.mBundle = params;
    }

    @Override
    public void setSeekListener(IPlayerPlugin.ISeekOperListener listener) {
        this.mSeekListener = listener;
    }

    @Override
    public void setOperListener(IPlayerPlugin.IOperListener listener) {
        mOperListener = listener;
    }

    @Override
    public void updateProgress(long currentMs, long duration, int progress) {}

    @Override
    public void updateProgress(long currentMs, long duration, long netSpeed, int buffering) {}

    @Override
    public void setIsSeeking(boolean isSeeking) {
    }

    @Override
    public boolean consumeEvent(PlayerEvent event) {
        // The base plugin handles no bus event and reports false.
        return false;
    }

    @Override
    public void releaseControl() {
        // The base call hides the view and cancels its pending auto-hide; only the operation and
        // seek listeners are cleared after that, while mPlayer and mPlayerListener stay set.
        super.releaseControl();
        mSeekListener = null;
        mOperListener = null;
    }

}
