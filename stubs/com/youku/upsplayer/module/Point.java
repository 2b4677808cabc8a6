// Stand-in for the video playback service's stream-info data (com.youku.upsplayer.module): filled only from a stream-info answer, which never comes here.
package com.youku.upsplayer.module;

public class Point {
    public String al;
    public String ctype;
    public String cut_vid;
    public String desc;
    public String start;
    public String title;
}
