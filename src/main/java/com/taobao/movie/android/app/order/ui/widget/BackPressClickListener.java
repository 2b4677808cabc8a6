/*
 * Dialog button listener that asks the host of an ordering member-reduce window to handle a back
 * press when a button is clicked. It holds a window holder and looks the host up through
 * OrderingMemberReduceWindow.getHost on each click, so no host reference is cached between clicks.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.DialogInterface;

import unnamed.UiUtils;

// Both modes back out of the window's host while it is still alive.
public final class BackPressClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final OrderingMemberReduceWindow.ReduceWindowHolder windowRef;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 takes the first branch and any other value, negative ones included, falls to
        // default; dialog and which are not read.
        switch (mode) {
            case 0:
                {
                    OrderingMemberReduceWindow.ReduceWindowHolder holder = this.windowRef;
                    // The host is fetched again after the check, and is skipped when UiUtils does
                    // not report it alive.
                    if (UiUtils.isAlive(OrderingMemberReduceWindow.getHost(holder.this$0))) {
                        OrderingMemberReduceWindow.getHost(holder.this$0).backPressed();
                    }
                    break;
                }
            default:
                {
                    OrderingMemberReduceWindow.ReduceWindowHolder holder = this.windowRef;
                    if (UiUtils.isAlive(OrderingMemberReduceWindow.getHost(holder.this$0))) {
                        OrderingMemberReduceWindow.getHost(holder.this$0).backPressed();
                    }
                    break;
                }
        }
    }

    public BackPressClickListener(OrderingMemberReduceWindow.ReduceWindowHolder windowRef, int mode) {
        this.mode = mode;
        this.windowRef = windowRef;
    }
}
