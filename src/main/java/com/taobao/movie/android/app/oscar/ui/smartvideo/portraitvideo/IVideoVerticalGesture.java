/*
 * Receives single and double taps from the vertical video touch layer.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

public interface IVideoVerticalGesture {
    public void onSingleClick();
    public void onDoubleClick();
}
