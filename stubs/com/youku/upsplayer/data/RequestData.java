// Stand-in for the video playback service's request (com.youku.upsplayer.data).
package com.youku.upsplayer.data;

public class RequestData {
    public String url;
}
