package com.youku.youkuplayer.data;

/**
 * Stand-in (the player engine is not part of this build): what to play, a video id or an
 * address, and the quality code asked for.
 */
public class PlayParam {
    public String vid;
    public String url;
    public int qualityType;

    @Override
    public String toString() {
        return "PlayParam{vid=" + vid + ", url=" + url + ", qualityType=" + qualityType + "}";
    }
}
