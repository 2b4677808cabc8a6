package com.alipay.mobile.artvc.constants;

/**
 * Video size and frame rate of a published stream; PROFILE_CUSTOM takes the values the caller sets.
 */
public enum VideoProfile {
    PROFILE_DEFAULT,
    PROFILE_720_1280P_15,
    PROFILE_CUSTOM
}
