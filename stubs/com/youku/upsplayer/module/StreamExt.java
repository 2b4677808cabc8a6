// Stand-in for the video playback service's stream-info data (com.youku.upsplayer.module): filled only from a stream-info answer, which never comes here.
package com.youku.upsplayer.module;

public class StreamExt {
    public String copyright_key;
    public String type;
    public int one_seg_flag;
}
