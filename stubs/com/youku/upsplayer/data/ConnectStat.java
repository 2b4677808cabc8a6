// Stand-in for the video playback service's connection report (com.youku.upsplayer.data).
package com.youku.upsplayer.data;

import com.youku.upsplayer.module.UtAntiTheaftBean;

public class ConnectStat {
    public String url;
    public boolean connect_success;
    public int response_code;
    public String errMsg;
    public String rawUpsData;
    public UtAntiTheaftBean utMsg;
}
