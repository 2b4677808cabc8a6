/*
 * Dialog data that carries a video path string; getType always reports type 1 for it.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.opengl.data;

import com.taobao.movie.android.commonui.data.IBaseDialogData;

public class AlphaVideoDialogData implements IBaseDialogData {

    //视频路径url
    public String videoPath;

    @Override
    public int getType() {
        return 1;
    }
}
