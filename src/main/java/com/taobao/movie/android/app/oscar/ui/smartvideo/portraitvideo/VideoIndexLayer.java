/*
 * Portrait video selection layer that combines the item list layer with touch, IPortraitIndexView
 * and VideoIndexItem click roles; its body holds only $surgeonFlag.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;

/**
 * desc : 竖版视屏选片图层
 */

public class VideoIndexLayer extends IItemListLayer<Object> implements View.OnTouchListener,
        IPortraitVideo.IPortraitIndexView, VideoIndexItem.OnVideoIndexItemClickListener {

    private static transient ISurgeon $surgeonFlag;
}
