/*
 * Click listener that reports event code 4 to the SmartVideoItem passed to its constructor.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SmartVideoItem$1 implements View.OnClickListener {
    private static transient /* synthetic */ IpChange $ipChange;

    final /* synthetic */ SmartVideoItem item;

    SmartVideoItem$1(SmartVideoItem smartVideoItem) {
        this.item = smartVideoItem;
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        // If the runtime says the IpChange hook supports this method key, the click goes to the
        // hook with this listener and the view as arguments; otherwise the item receives the event
        // here.
        if (!AndroidInstantRuntime.support(ipChange, "-876424301")) {
            this.item.onEvent(4);
            return;
        }
        Object[] objArr = {this, view};
        ipChange.ipc$dispatch("-876424301", objArr);
    }
}
