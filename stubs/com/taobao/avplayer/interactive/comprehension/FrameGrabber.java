// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the
// native video frame grabber; no decoder is here, so it grabs no frame.
package com.taobao.avplayer.interactive.comprehension;

import android.graphics.Bitmap;

public class FrameGrabber {
    public void setDataSource(String path) {
    }

    public void setTargetSize(int width, int height) {
    }

    public void init() {
    }

    public Bitmap getFrameAtTime(long timeUs) {
        return null;
    }

    public void release() {
    }
}
