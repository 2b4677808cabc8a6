/*
 * Widens the touch area of a view through its parent. run() takes the view's hit rectangle in
 * parent coordinates and grows its top and left by the given amounts outward and its right and
 * bottom likewise. It then clamps any negative edge to 0 and installs a TouchDelegate on the
 * parent. The rectangle comes from the view's current position, so it is only meaningful once the
 * view has been laid out.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;

public final class ViewUtil$3 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final int bottom;
    public final View parent;
    public final int left;
    /**
     * Extra pixels added to the right edge.
     */
    public final int rigth;
    public final int top;
    public final View view;

    public ViewUtil$3(View view, int top, int left, int rigth, int bottom, View parent) {
        this.view = view;
        this.top = top;
        this.left = left;
        this.rigth = rigth;
        this.bottom = bottom;
        this.parent = parent;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            Rect rect = new Rect();
            this.view.getHitRect(rect);
            rect.top -= this.top;
            rect.left -= this.left;
            rect.right += this.rigth;
            rect.bottom += this.bottom;
            // Example: a hit top of 10 with top = 20 gives -10, which is clamped to 0 so the area
            // stops at the parent's edge.
            rect.top = rect.top < 0 ? 0 : rect.top;
            rect.left = rect.left < 0 ? 0 : rect.left;
            rect.right = rect.right < 0 ? 0 : rect.right;
            rect.bottom = rect.bottom < 0 ? 0 : rect.bottom;
            // A parent holds one TouchDelegate, so this replaces any delegate set earlier on the
            // same parent.
            this.parent.setTouchDelegate(new TouchDelegate(rect, this.view));
            return;
        }
        ipChange.ipc$dispatch("run.()V", new Object[]{this});
    }
}
