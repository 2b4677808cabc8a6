/*
 * Forwards each tap on a tab item to the item's click listener, fetched at click time so a
 * listener set later is still used; with none set, the tap is ignored.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class TabItemClickListener implements View.OnClickListener {
    private static transient IpChange $ipChange;
    final TabItem item;

    TabItemClickListener(TabItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        // A supported hook takes over the call and returns before the forwarding below.
        if(AndroidInstantRuntime.support(ipChange,"113113205")){ipChange.ipc$dispatch("113113205",new Object[]{this,v});return;}
        if (TabItem.getClickListener(item) != null) {
            TabItem.getClickListener(item).onClick(v);
        }
    }
}
