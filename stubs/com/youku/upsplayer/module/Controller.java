// Stand-in for the video playback service's stream-info data (com.youku.upsplayer.module): filled only from a stream-info answer, which never comes here.
package com.youku.upsplayer.module;

public class Controller {
    public int dof_degrade_mode;
    public boolean stream_config;

    public boolean getStream_config() {
        return stream_config;
    }
}
