/*
 * Final step of the poster-color chain, posted to the main thread: it reads the color that the
 * previous task stored on the owning fragment and passes it to the fragment's gradient-background
 * builder.
 */
package com.taobao.movie.android.app.ui.product;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class TicketDetailBaseFragment$7$1$1 implements Runnable {
    private static transient IpChange $ipChange;
    final TicketDetailBaseFragment$7$1 parentTask;

    TicketDetailBaseFragment$7$1$1(TicketDetailBaseFragment$7$1 parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        if (AndroidInstantRuntime.support($ipChange, "993121028")) {
            $ipChange.ipc$dispatch("993121028", new Object[]{this});
            return;
        }
        // The owning fragment is reached through the parent task's listener, which holds it.
        TicketDetailBaseFragment ticketDetailBaseFragment = this.parentTask.fragment.fragment;
        TicketDetailBaseFragment.invokeBuildGradientBg(ticketDetailBaseFragment, TicketDetailBaseFragment.getPosterColor(ticketDetailBaseFragment));
    }
}
