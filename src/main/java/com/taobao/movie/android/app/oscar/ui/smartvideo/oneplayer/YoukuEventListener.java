/*
 * Subclass of YKEventListener that adds only the static ISurgeon hook field.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.youku.youkuplayer.YKEventListener;

public class YoukuEventListener extends YKEventListener {
    private static transient ISurgeon $surgeonFlag;

}
