/*
 * Player UI states covering first load, buffering, pause, play, completion, no Wi-Fi, error and
 * seek, starting from STATE_NON.
 */
package com.alibaba.pictures.videobase.controller;

public enum UIState {
    STATE_NON, //初始化
    STATE_FIRST_LOADING_START, //首次加载 start
    STATE_FIRST_LOADING_END, //首次加载end
    STATE_BUFFERING_START, //视频卡顿开始
    STATE_BUFFERING_END, //视频卡顿结束
    STATE_PAUSED,
    STATE_PLAYING,
    STATE_PLAY_COMPLETE, //播放完毕
    STATE_NO_WIFI,
    STATE_ERROR,
    STATE_SEEK_TO,
    STATE_SEEK_COMPLETE

    ;
}
