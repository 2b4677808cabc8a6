// Stand-in for the video playback service's stream-info data (com.youku.upsplayer.module): filled only from a stream-info answer, which never comes here.
package com.youku.upsplayer.module;

public class Stream {
    public String audio_lang;
    public String drm_type;
    public String encryptR_server;
    public String m3u8_url;
    public String stream_type;
    public Seg[] segs;
    public StreamExt stream_ext;
}
