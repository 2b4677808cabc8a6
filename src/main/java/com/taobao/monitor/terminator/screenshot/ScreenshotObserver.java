package com.taobao.monitor.terminator.screenshot;

/**
 * 提供一个截屏状态的通知，来让调用方知道当前截屏状态
 */
public interface ScreenshotObserver {

    /**
     * 调用方调用此方法，来告诉引擎自己已经获知截屏状态了
     * 此方法中会清理得到的截屏状态
     */
    void resetScreenshotStatus();

    /**
     * 当前截屏状态是否发生了改变
     */
    boolean hasNewScreenshotStatus();
}
