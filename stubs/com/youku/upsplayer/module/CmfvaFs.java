// Stand-in for the video playback service's stream-info data (com.youku.upsplayer.module): filled only from a stream-info answer, which never comes here.
package com.youku.upsplayer.module;

public class CmfvaFs {
    public Track video;
    public Track audio;

    public static class Track {
        public String init_url;
        public String slice_url;
        public Track[] slices;
    }
}
