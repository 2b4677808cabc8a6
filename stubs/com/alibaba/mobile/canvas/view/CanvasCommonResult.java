// Stand-in for the canvas engine's operation result (com.alibaba.mobile.canvas.view).
package com.alibaba.mobile.canvas.view;

public class CanvasCommonResult {
    public boolean success;
    public int errorLevel;
    public int errorCode;
    public String errorMessage;
}
