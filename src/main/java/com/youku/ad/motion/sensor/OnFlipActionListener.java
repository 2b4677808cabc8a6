package com.youku.ad.motion.sensor;

/**
 * 翻转动作回调.
 */
public interface OnFlipActionListener {
    /** 角度回调. */
    void onAngleChange(float deltaAlpha, float deltaBeta, float deltaGamma);

    /** 触发翻转. */
    void onFlipTriggered();

    /** 翻回复位. */
    void onFlipReset();
}
