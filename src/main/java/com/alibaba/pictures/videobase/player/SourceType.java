package com.alibaba.pictures.videobase.player;

/**
 * Says whether a player source string is a video id or a URL.
 */
public enum SourceType {
    VIDEO_VID, //VID
    VIDEO_URL //VIDEO URL PLAYER
}
