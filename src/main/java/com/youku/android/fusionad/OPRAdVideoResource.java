/*
 * Describes one ad clip: its file path, frame rate, start pts on the main video's clock and extra
 * options.
 */
package com.youku.android.fusionad;

import java.util.Map;

public class OPRAdVideoResource {
    public String path;
    public int seqNo;
    public int fps;

    //广告开始播放的时间
    public long startPts;

    //Fusion ad的额外参数，用来传递给OPR
    public Map<String, String> extra;

    public boolean supportFrameAlign;
}
