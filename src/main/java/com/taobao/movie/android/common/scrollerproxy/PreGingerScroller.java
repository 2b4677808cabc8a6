/*
 * ScrollerProxy backed by a plain android.widget.Scroller. Each method forwards to that scroller
 * unless the $ipChange dispatcher takes the call, so all scroll state lives in that one instance.
 */
package com.taobao.movie.android.common.scrollerproxy;

import android.content.Context;
import android.widget.Scroller;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class PreGingerScroller extends ScrollerProxy {
    private static transient IpChange $ipChange;
    /**
     * Created once per proxy from the given context. Every position and finished state is read
     * back from it.
     */
    private final Scroller scroller;

    public PreGingerScroller(Context context) {
        this.scroller = new Scroller(context);
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public boolean computeScrollOffset() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1738742818") ? ((Boolean) ipChange.ipc$dispatch("1738742818", new Object[]{this})).booleanValue() : this.scroller.computeScrollOffset();
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public void fling(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-743768359")) {
            ipChange.ipc$dispatch("-743768359", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7), Integer.valueOf(i8), Integer.valueOf(i9), Integer.valueOf(i10)});
        } else {
            // Scroller.fling accepts only the start, velocity and min/max bounds, so the last two
            // arguments, i9 and i10, have no effect here.
            this.scroller.fling(i, i2, i3, i4, i5, i6, i7, i8);
        }
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public void forceFinished(boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "402860124")) {
            ipChange.ipc$dispatch("402860124", new Object[]{this, Boolean.valueOf(z)});
        } else {
            // With z set to true, the animation stops where it is and getCurrX and getCurrY keep
            // their last values.
            this.scroller.forceFinished(z);
        }
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public int getCurrX() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1270246632") ? ((Integer) ipChange.ipc$dispatch("-1270246632", new Object[]{this})).intValue() : this.scroller.getCurrX();
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public int getCurrY() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1270216841") ? ((Integer) ipChange.ipc$dispatch("-1270216841", new Object[]{this})).intValue() : this.scroller.getCurrY();
    }

    @Override // com.taobao.movie.android.common.scrollerproxy.ScrollerProxy
    public boolean isFinished() {
        // This is true before any fling has started, because a new Scroller begins finished. It
        // also becomes true when a fling runs out or after forceFinished(true).
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "832376477") ? ((Boolean) ipChange.ipc$dispatch("832376477", new Object[]{this})).booleanValue() : this.scroller.isFinished();
    }
}
