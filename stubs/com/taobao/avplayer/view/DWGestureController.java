// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the gestures over the video; none is detected here.
package com.taobao.avplayer.view;

import android.gesture.GestureOverlayView;

public class DWGestureController {
    public interface DWGestureListener {
        void onDoubleTapTransformScreen();

        void onLongPress();
    }

    public DWGestureController(DWContainer container) {
    }

    public void setGestureListener(DWGestureListener listener) {
    }

    public void addOnGestureListener(GestureOverlayView.OnGestureListener listener) {
    }

    public void setGestureEnabled(boolean enabled) {
    }

    public void destroy() {
    }
}
