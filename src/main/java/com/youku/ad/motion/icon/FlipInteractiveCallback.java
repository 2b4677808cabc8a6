package com.youku.ad.motion.icon;

/**
 * 翻转交互回调接口。
 */
public interface FlipInteractiveCallback {

    /**
     * 翻转交互触发时调用。
     */
    void onFlip();

    /**
     * 翻转复位时调用。
     */
    void onFlipReset();

}
