// Stand-in for the canvas engine's frame callback (com.alibaba.mobile.canvas.view).
package com.alibaba.mobile.canvas.view;

public interface CanvasDrawFrameCallback {
    void onDrawFrameFinished(CanvasDrawFrameResult result);
}
