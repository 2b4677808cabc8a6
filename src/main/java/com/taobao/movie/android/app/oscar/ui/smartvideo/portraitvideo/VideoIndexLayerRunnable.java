/*
 * Runnable tied to a VideoIndexLayer whose run forwards itself to $surgeonFlag under id "1" when
 * InstrumentAPI reports support; otherwise throw null raises a NullPointerException.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class VideoIndexLayerRunnable implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    VideoIndexLayer layer;

    VideoIndexLayerRunnable(VideoIndexLayer videoIndexLayer) {
    }

    @Override
    public void run() {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            throw null;
        }
        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
    }
}
