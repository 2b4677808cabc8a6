/*
 * Forwards a tap on a tab row to the listener held by its TabItem, looked up when the tap arrives.
 * When that listener is null, the tap does nothing, and when the surgeon flag supports id "1", the
 * tap goes to surgeon$dispatch instead.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TabClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final TabItem tabItem;

    TabClickListener(TabItem tabItem) {
        this.tabItem = tabItem;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        if(TabItem.getClickListener(tabItem) != null) {
            TabItem.getClickListener(tabItem).onClick(v);
        }
    }
}
