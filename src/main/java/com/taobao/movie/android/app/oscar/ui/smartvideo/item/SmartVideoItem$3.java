/*
 * Click listener that forwards each click to its SmartVideoItem as event code 111.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SmartVideoItem$3 implements View.OnClickListener {
    private static transient /* synthetic */ IpChange $ipChange;

    final /* synthetic */ SmartVideoItem item;

    SmartVideoItem$3(SmartVideoItem smartVideoItem) {
        this.item = smartVideoItem;
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        // When the runtime supports this key on the hook, the item gets no event, and the hook
        // receives this listener and the clicked view as its argument array.
        if (!AndroidInstantRuntime.support(ipChange, "-948810859")) {
            this.item.onEvent(111);
            return;
        }
        Object[] objArr = {this, view};
        ipChange.ipc$dispatch("-948810859", objArr);
    }
}
