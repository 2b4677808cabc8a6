/*
 * A Scroller that gives every scroll it starts the same duration, 1500 ms unless setDuration
 * changes it. Both startScroll overloads pass mDuration to the parent in place of any duration the
 * caller gives. As a result, the length of a scroll in time stays fixed and its speed varies with
 * the distance.
 */
package com.taobao.movie.damai;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class FixedSpeedScroller extends Scroller {

    private static transient IpChange $ipChange;
    private final int DEFAULT_DURATION = 1500;
    /**
     * Duration in milliseconds for each scroll. Scroller stores the duration when a scroll starts,
     * so a change only affects scrolls started afterward.
     */
    private int mDuration = 1500;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public int getFixedDuration() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "783536916")) {
            return ((Integer) ipChange.ipc$dispatch("783536916", new Object[]{this})).intValue();
        }
        return this.mDuration;
    }

    /**
     * No range check is done; the value reaches Scroller unchanged on the next scroll.
     */
    public void setDuration(int duration) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1353694370")) {
            ipChange.ipc$dispatch("1353694370", new Object[]{this, Integer.valueOf(duration)});
            return;
        }
        this.mDuration = duration;
    }

    @Override // android.widget.Scroller
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1687399141")) {
            ipChange.ipc$dispatch("-1687399141", new Object[]{this, Integer.valueOf(startX), Integer.valueOf(startY), Integer.valueOf(dx), Integer.valueOf(dy), Integer.valueOf(duration)});
            return;
        }
        // The duration argument is ignored; for example, a call asking for 250 ms still scrolls
        // for mDuration, 1500 by default.
        super.startScroll(startX, startY, dx, dy, this.mDuration);
    }

    @Override // android.widget.Scroller
    public void startScroll(int startX, int startY, int dx, int dy) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "84114152")) {
            ipChange.ipc$dispatch("84114152", new Object[]{this, Integer.valueOf(startX), Integer.valueOf(startY), Integer.valueOf(dx), Integer.valueOf(dy)});
            return;
        }
        // Without this override, the four-argument form would use Scroller's default duration;
        // here it also uses mDuration.
        super.startScroll(startX, startY, dx, dy, this.mDuration);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}
