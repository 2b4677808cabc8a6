package com.youku.playerservice.axp.resize;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in: the view the player draws into. It keeps the cut mode (0 fit, 1 fill) it is given;
 * nothing is drawn.
 */
public class ResizeView extends FrameLayout {
    private int videoCutMode;

    public ResizeView(Context context) {
        super(context);
    }

    public void setVideoCutMode(int videoCutMode) {
        this.videoCutMode = videoCutMode;
    }

    public int getVideoCutMode() {
        return videoCutMode;
    }
}
