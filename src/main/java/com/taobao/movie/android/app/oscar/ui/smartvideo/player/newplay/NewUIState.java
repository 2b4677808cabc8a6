package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

/**
 * MuteYoukuViewController changes immersion only for some states; buffering and seek states leave
 * it unchanged.
 */
public enum NewUIState {
    STATE_NON, // 初始化
    STATE_FIRST_LOADING_START, // 第一帧开始加载
    STATE_FIRST_LOADING_END, // 第一帧加载完成，loading也在，正常在buffering
    STATE_BUFFERING_START, // Buffering start
    STATE_BUFFERING_END, // Buffering end
    STATE_PAUSED, // 播放暂停，主动的
    STATE_PLAYING, // 播放中，这时候需要显示loading，封面等等ui都得去掉
    STATE_PLAY_COMPLETE, // 播放完毕，回到封面状态
    STATE_NO_WIFI, // 无WiFi
    STATE_ERROR, // 播放错误，显示错误ui
    STATE_SEEK_TO,
    STATE_SEEK_COMPLETE
}
