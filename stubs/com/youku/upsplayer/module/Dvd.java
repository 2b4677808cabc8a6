// Stand-in for the video playback service's stream-info data (com.youku.upsplayer.module): filled only from a stream-info answer, which never comes here.
package com.youku.upsplayer.module;

public class Dvd {
    public String head;
    public String tail;
    public Point[] point;
    public String[] video_features;
}
