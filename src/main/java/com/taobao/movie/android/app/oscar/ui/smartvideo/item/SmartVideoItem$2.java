/*
 * Click listener that sends event code 148 to the SmartVideoItem it was built with.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SmartVideoItem$2 implements View.OnClickListener {
    private static transient /* synthetic */ IpChange $ipChange;

    final /* synthetic */ SmartVideoItem item;

    SmartVideoItem$2(SmartVideoItem smartVideoItem) {
        this.item = smartVideoItem;
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        // The event is sent locally only when the runtime does not report support for this key; in
        // the other case the listener and view are handed to the IpChange hook instead.
        if (!AndroidInstantRuntime.support(ipChange, "1234866068")) {
            this.item.onEvent(148);
            return;
        }
        Object[] objArr = {this, view};
        ipChange.ipc$dispatch("1234866068", objArr);
    }
}
