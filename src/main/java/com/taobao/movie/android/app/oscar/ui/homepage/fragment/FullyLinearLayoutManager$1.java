/*
 * A Runnable that sets the height of a FullyLinearLayoutManager's host view to a value fixed when
 * the runnable is built.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.view.ViewGroup;

import com.android.alibaba.ip.runtime.IpChange;

/**
 * inner class to resize host view
 */
public class FullyLinearLayoutManager$1 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final FullyLinearLayoutManager this$0;
    public final int val$tHeight;

    public FullyLinearLayoutManager$1(FullyLinearLayoutManager fullyLinearLayoutManager, int i) {
        this.this$0 = fullyLinearLayoutManager;
        this.val$tHeight = i;
    }

    public void run() {
        ViewGroup.LayoutParams layoutParams;
        IpChange ipChange = $ipChange;
        // With no object in $ipChange the local body runs; otherwise the call is handed to that
        // object's ipc$dispatch with the method signature and this.
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            FullyLinearLayoutManager fullyLinearLayoutManager = this.this$0;
            layoutParams = FullyLinearLayoutManager.getHostView(fullyLinearLayoutManager).getLayoutParams();
            layoutParams.height = this.val$tHeight;
            // Only the height field of the existing params is changed, and the params are then set
            // back on the view so the new height takes effect.
            FullyLinearLayoutManager.getHostView(fullyLinearLayoutManager).setLayoutParams(layoutParams);
            return;
        }
        ipChange.ipc$dispatch("run.()V", new Object[]{this});
    }
}
