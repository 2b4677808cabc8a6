/*
 * Puts an Android OverScroller behind the ScrollerProxy calls. Each override asks the static
 * dispatcher first. If it reports support for that method's string key, the call and its boxed
 * arguments go to the dispatcher and its result is returned. Otherwise the call goes to the
 * OverScroller built in the constructor. computeScrollOffset skips the dispatcher check and always
 * forwards.
 */
package com.taobao.movie.android.common.scrollerproxy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class GingerScroller extends ScrollerProxy {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created once per instance and never replaced; protected so the IcsScroller subclass drives
     * the same OverScroller.
     */
    protected final OverScroller scroller;

    public GingerScroller(Context context) {
        this.scroller = new OverScroller(context);
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public boolean computeScrollOffset() {
        return this.scroller.computeScrollOffset();
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public void forceFinished(boolean finished) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When key "3" is supported, the dispatcher gets this instance and the boxed flag, and the
        // OverScroller is not touched.
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(finished)});
        } else {
            this.scroller.forceFinished(finished);
        }
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public int getCurrX() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Keys "5" and "6" route the two position getters; a dispatched result is unboxed, so it
        // has to be a non-null Integer.
        return InstrumentAPI.support(iSurgeon, "5") ? ((Integer) iSurgeon.surgeon$dispatch("5", new Object[]{this})).intValue() : this.scroller.getCurrX();
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public int getCurrY() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "6") ? ((Integer) iSurgeon.surgeon$dispatch("6", new Object[]{this})).intValue() : this.scroller.getCurrY();
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public boolean isFinished() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "4") ? ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue() : this.scroller.isFinished();
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        ISurgeon iSurgeon = $surgeonFlag;
        // The ten ints are boxed in the OverScroller.fling order: start, velocity, the min/max
        // bounds per axis, then the overscroll distances.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(startX), Integer.valueOf(startY), Integer.valueOf(velocityX), Integer.valueOf(velocityY), Integer.valueOf(minX), Integer.valueOf(maxX), Integer.valueOf(minY), Integer.valueOf(maxY), Integer.valueOf(overX), Integer.valueOf(overY)});
        } else {
            this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
        }
    }
}
