package com.taobao.movie.android.app.product.ui.fragment.item;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * Notice click handler. It marks the notice read, then raises event 0 with the 1-based position as
 * a string.
 */
public class NoticeClickListener implements View.OnClickListener {
    private static transient IpChange $ipChange;
    final NoticeItem item;

    NoticeClickListener(NoticeItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1440131082")) {
            change.ipc$dispatch("-1440131082", new Object[]{this, view});
        } else {
            NoticeItem.markRead(this.item);
            // For example, the item at index 2 sends "3", the same value used for the spm.
            this.item.dispatchEvent(0, String.valueOf(NoticeItem.getPosition(this.item) + 1));
        }
    }
}
