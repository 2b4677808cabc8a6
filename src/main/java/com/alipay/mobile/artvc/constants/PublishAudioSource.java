package com.alipay.mobile.artvc.constants;

/**
 * Where a published stream takes its audio from.
 */
public enum PublishAudioSource {
    AUDIO_SOURCE_NULL,
    AUDIO_SOURCE_MIC
}
