/*
 * Handles a click on a mall-or-subway group item. It first logs the click, then passes the item's
 * VIEW_TYPE to the item's onEvent.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;

public class MallAndSubwayGroupClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final MallAndSubwayGroupItem groupItem;

    MallAndSubwayGroupClickListener(MallAndSubwayGroupItem mallAndSubwayGroupItem) {
        this.groupItem = mallAndSubwayGroupItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // The last argument is true when the item's selected code differs from its own code, so
        // selected "B" with code "A" gives true and "A" with "A" gives false.
        MallAndSubwayGroupItem.getGroupBinder(this.groupItem).trackItemClick((CinemaFilterMo) this.groupItem.data, this.groupItem.getPosition(), !TextUtils.equals(MallAndSubwayGroupItem.getSelectedCode(this.groupItem), ((CinemaFilterMo) this.groupItem.data).code));
        this.groupItem.onEvent(MallAndSubwayGroupItem.VIEW_TYPE);
    }
}
