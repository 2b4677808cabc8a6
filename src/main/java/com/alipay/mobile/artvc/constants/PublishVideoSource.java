package com.alipay.mobile.artvc.constants;

/**
 * Where a published stream takes its video from.
 */
public enum PublishVideoSource {
    VIDEO_SOURCE_NULL,
    VIDEO_SOURCE_CAMERA,
    VIDEO_SOURCE_SCREEN
}
