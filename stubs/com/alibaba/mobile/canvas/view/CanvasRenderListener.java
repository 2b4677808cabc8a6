// Stand-in for the canvas engine's render listener (com.alibaba.mobile.canvas.view): no-op defaults.
package com.alibaba.mobile.canvas.view;

public abstract class CanvasRenderListener {
    public void onCanvasInit(CanvasCommonResult result) {
    }

    public void onCanvasSurfaceAvailable(CanvasCommonResult result) {
    }

    public void onCanvasSurfaceSizeChanged(int width, int height, CanvasCommonResult result) {
    }

    public void onCanvasSurfaceDestroyed(CanvasCommonResult result) {
    }
}
