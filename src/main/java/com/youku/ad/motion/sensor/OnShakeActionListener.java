package com.youku.ad.motion.sensor;

/**
 * 摇动动作回调.
 */
public interface OnShakeActionListener {
    /** 触发摇动. */
    void onShakeTriggered();
}
