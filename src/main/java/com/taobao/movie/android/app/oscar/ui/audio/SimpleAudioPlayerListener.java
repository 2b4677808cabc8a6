package com.taobao.movie.android.app.oscar.ui.audio;

import com.alibaba.surgeon.bridge.ISurgeon;

/**
 * Declares nothing beyond what AudioPlayerListener itself provides.
 */
public class SimpleAudioPlayerListener implements AudioPlayerListener {
    private static transient ISurgeon $surgeonFlag;
}
