/*
 * Abstract list layer typed by a BasicLoadingItem subtype L, adding to IListLayer only the static
 * $surgeonFlag field.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.commonui.recyclerview.BasicLoadingItem;

/**
 * desc : 带条目属性的列表状态控制
 */
public abstract class IItemListLayer<L extends BasicLoadingItem> extends IListLayer {
    private static transient ISurgeon $surgeonFlag;
}
