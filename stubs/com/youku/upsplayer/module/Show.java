// Stand-in for the video playback service's stream-info data (com.youku.upsplayer.module): filled only from a stream-info answer, which never comes here.
package com.youku.upsplayer.module;

public class Show {
    public String encodeid;
    public String title;
    public String copyright;
    public String show_thumburl;
    public String show_thumburl_big_jpg;
    public String show_vthumburl_big_jpg;
    public int stage;
}
