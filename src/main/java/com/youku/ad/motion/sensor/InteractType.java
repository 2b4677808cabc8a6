package com.youku.ad.motion.sensor;

/**
 * 交互类型.
 */
public enum InteractType {
    /** 手机翻转交互. */
    FLIP,
    /** 翻回复位. */
    FLIP_BACK,
    /** 摇动交互. */
    SHAKE
}
