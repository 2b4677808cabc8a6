package com.taobao.movie.android.app.product.ui.fragment.item;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * Whole-row click handler. It marks the message read, then raises event 1.
 */
public class MessageRightClickListener implements View.OnClickListener {
    private static transient IpChange $ipChange;
    final MessageItem item;

    MessageRightClickListener(MessageItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-2077827681")) {
            change.ipc$dispatch("-2077827681", new Object[]{this, view});
        } else {
            // Runs before the event, so the listener already sees read == 1.
            MessageItem.markRead(this.item);
            this.item.onEvent(1);
        }
    }
}
