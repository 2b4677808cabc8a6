/*
 * Abstract layer base whose protected constructor passes the fixed values null, null, 0 and false
 * to ILayer, so list layers are built without arguments.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.app.oscar.ui.smartvideo.ILayer;

/**
 * desc : 抽象列表图层实现
 */
public abstract class IListLayer extends ILayer {
    private static transient ISurgeon $surgeonFlag;

    protected IListLayer() {
        super(null, null, 0, false);
    }
}
