/*
 * Runnable that calls onScrolledToTop on its TppBaseWeexPageFragment, which calls
 * FragmentStatusUtils.updateStatusBar with false. The fragment posts it one second after turning
 * on scroll-driven status bar updates.
 */
package com.taobao.movie.android.common.weex;

import com.android.alibaba.ip.runtime.IpChange;

public class StatusBarResetRunnable implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final TppBaseWeexPageFragment this$0;

    public StatusBarResetRunnable(TppBaseWeexPageFragment tppBaseWeexPageFragment) {
        this.this$0 = tppBaseWeexPageFragment;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.this$0.onScrolledToTop();
        }
    }
}
