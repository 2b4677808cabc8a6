/*
 * Plain description of an audio stream's parameters, kept by @Keep from shrinking and renaming.
 */
package com.youku.android.audio;

import androidx.annotation.Keep;

@Keep
public class OprAudioInfo {
    public int channels;      // 指定音频通道数
    public int channelLayout; // 描述输入音频的通道
    public int sampleRate;    // 指定的音频采样率。
    public int format;        // 指定音频数据格式
}
