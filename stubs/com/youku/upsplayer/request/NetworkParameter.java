// Stand-in for the video playback service's network settings (com.youku.upsplayer.request).
package com.youku.upsplayer.request;

public class NetworkParameter {
    public int connect_timeout;
    public int read_timeout;
    public String cookie;
    public String userAgent;
}
