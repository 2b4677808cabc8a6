/*
 * Keeps the parent's OverScroller and changes only computeScrollOffset. That method returns the
 * dispatcher's Boolean when key "1" is supported, and otherwise asks the inherited scroller.
 */
package com.taobao.movie.android.common.scrollerproxy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class IcsScroller extends GingerScroller {
    /**
     * The parent's flag is private, so this is a separate field, and dispatch here is checked
     * independently of GingerScroller.
     */
    private static transient ISurgeon $surgeonFlag;

    public IcsScroller(Context context) {
        super(context);
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public boolean computeScrollOffset() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue() : this.scroller.computeScrollOffset();
    }
}
