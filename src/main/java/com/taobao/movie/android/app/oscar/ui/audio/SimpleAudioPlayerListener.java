package com.taobao.movie.android.app.oscar.ui.audio;

import com.alibaba.surgeon.bridge.ISurgeon;

/**
 * An AudioPlayerListener whose callbacks do nothing; subclasses override the ones they need.
 */
public class SimpleAudioPlayerListener implements AudioPlayerListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onStop() {
    }
}
