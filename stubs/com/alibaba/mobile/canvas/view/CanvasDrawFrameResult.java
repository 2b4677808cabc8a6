// Stand-in for the canvas engine's frame result (com.alibaba.mobile.canvas.view).
package com.alibaba.mobile.canvas.view;

public class CanvasDrawFrameResult {
    public CanvasCommonResult opResult;
}
