// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): a frame that lets touches through to what lies below.
package com.taobao.avplayer.view;

import android.content.Context;
import android.widget.FrameLayout;

public class DWPenetrateFrameLayout extends FrameLayout {
    public DWPenetrateFrameLayout(Context context) {
        super(context);
    }
}
