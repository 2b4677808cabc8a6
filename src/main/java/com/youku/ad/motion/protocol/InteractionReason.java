/*
 * Source-only int codes for what triggered an interaction: click, flip, flip reset, shake or tilt;
 * values are not in declaration order.
 */
package com.youku.ad.motion.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 互动触发原因.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface InteractionReason {
    int REASON_FLIP             = 1;
    int REASON_SHAKE            = 3;
    int REASON_FLIP_RESET       = 2;
    int REASON_TILT             = 4;
    int REASON_CLICK            = 0;
}
