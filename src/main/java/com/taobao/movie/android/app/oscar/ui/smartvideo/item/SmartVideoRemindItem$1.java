/*
 * Click listener that passes each click to the item given at construction as event code 110,
 * unless a patch installed in the IpChange field takes the click first.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SmartVideoRemindItem$1 implements View.OnClickListener {
    private static transient IpChange $ipChange;
    final SmartVideoRemindItem item;

    SmartVideoRemindItem$1(SmartVideoRemindItem smartVideoRemindItem) {
        this.item = smartVideoRemindItem;
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        // A supported patch receives the listener and view, and the return skips the default
        // event.
        if (AndroidInstantRuntime.support(ipChange, "1165252152")) {
            ipChange.ipc$dispatch("1165252152", new Object[]{this, view});
            return;
        }
        this.item.onEvent(110);
    }
}
