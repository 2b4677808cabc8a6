/*
 * Runnable holding a VideoIndexAdapter field. Its run method hands the call to the static ISurgeon
 * hook under key "1" when that hook reports support for it.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class VideoIndexLayer$1 implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    VideoIndexAdapter videoIndexAdapter;
    VideoIndexLayer$1(VideoIndexAdapter adapter) {
    }

    @Override
    public void run() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            throw null;
        }
        iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
