/*
 * Callback contract for animated image playback, notified when playback starts, stops, loops and
 * as each frame is shown.
 */
package com.bumptech.glide.integration.webp.decoder;

public interface AnimationListener {

    /**
     * 动画播放开始
     */
    public void onAnimationStart(m image);

    /**
     * 动画播放结束
     */
    public void onAnimationStop(m image);

    /**
     * 动画循环播放
     */
    public void onAnimationRepeat(m image);

    /**
     * 每一帧的播放回调
     */
    public void onAnimationFrame(m image, int frame);
}
