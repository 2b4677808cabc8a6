package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import com.taobao.movie.android.commonutil.LocalEventBus;

/**
 * Starts or stops a newcomer pager page's comment flipping on the bus events below.
 */
final class NewcomerEventReceiver implements LocalEventBus.EventReceiver<String> {
    static final String EVENT_START_PLAY = "EVENT_NEWCOMER_START_PLAY";
    static final String EVENT_STOP_PLAY = "EVENT_NEWCOMER_STOP_PLAY";

    private final NewcomerPagerFragment fragment;

    NewcomerEventReceiver(NewcomerPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveEvent(String event) {
        if (EVENT_START_PLAY.equals(event)) {
            fragment.startAutoPlay();
        } else if (EVENT_STOP_PLAY.equals(event)) {
            fragment.stopAutoPlayer();
        }
    }
}
