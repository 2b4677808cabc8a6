package com.youku.ad.motion.protocol;

/**
 * 灵敏度配置.
 */
public interface SensitivityProfile { }
