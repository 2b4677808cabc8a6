// Stand-in for the video playback service's stream-info data (com.youku.upsplayer.module): filled only from a stream-info answer, which never comes here.
package com.youku.upsplayer.module;

public class FirstSlice {
    public String firstSlice;
    public String openingSlice;
}
