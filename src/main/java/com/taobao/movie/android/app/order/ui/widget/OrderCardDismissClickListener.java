/*
 * Handles a dialog button press by sending a back press to the host activity of the card popup
 * window that listener belongs to, and skips it once that activity is no longer alive.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.DialogInterface;

import com.taobao.movie.android.commonui.utils.UiUtils;

/**
 * Dialog button listener that leaves the host page of the card popup window,
 * as long as its activity is still alive.
 */
public final class OrderCardDismissClickListener implements DialogInterface.OnClickListener {
    public final int branch;
    public final OrderCardPopupWindow$4 listener;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both cases run the same steps, so branch never changes the outcome, and which is
        // ignored.
        switch (branch) {
            case 0:
                {
                    // The liveness check keeps backPressed from reaching an activity that is no
                    // longer alive; the host is looked up again for the call itself.
                    if (UiUtils.isActivityAlive(OrderCardPopupWindow.getHostActivity(listener.this$0))) {
                        OrderCardPopupWindow.getHostActivity(listener.this$0).backPressed();
                    }
                    return;
                }
            default:
                {
                    if (UiUtils.isActivityAlive(OrderCardPopupWindow.getHostActivity(listener.this$0))) {
                        OrderCardPopupWindow.getHostActivity(listener.this$0).backPressed();
                    }
                    return;
                }
        }
    }

    public OrderCardDismissClickListener(OrderCardPopupWindow$4 listener, int branch) {
        this.branch = branch;
        this.listener = listener;
    }
}
