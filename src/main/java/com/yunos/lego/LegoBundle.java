/*
 * Base type for bundles, which LegoBundles instantiates reflectively through a no-argument
 * constructor and then drives through onBundleCreate and onBundleStart; start and stop default to
 * no-ops.
 */
package com.yunos.lego;

import android.support.annotation.Keep;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;

/**
 * bundle的基类，由{@link LegoBundles}创建并管理其生命周期。
 */
@Keep
public abstract class LegoBundle {
    
    private String tag() {
        return LogEx.tag(this);
    }
    
    public abstract void onBundleCreate();
    
    public void onBundleStart() {
    }
    
    public void onBundleStop() {
    }
    
    public abstract void onBundleDestroy();
}
