/*
 * Handles clicks on a mall or subway filter item: it reports the click with the item's filter
 * data, position and a flag, then raises the item's shared event id.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.text.TextUtils;
import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;

public class MallAndSubwayGroupItem$1 implements View.OnClickListener {
    private static transient IpChange $ipChange;
    final MallAndSubwayGroupItem item;

    MallAndSubwayGroupItem$1(MallAndSubwayGroupItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        // When the runtime supports a handler for this id, the call is passed to it and the local
        // body is skipped.
        if (AndroidInstantRuntime.support(ipChange, "1577355256")) {
            ipChange.ipc$dispatch("1577355256", new Object[]{this, view});
            return;
        }
        // The flag is true when the item's code differs from its group's code.
        MallAndSubwayGroupItem.exportHelperOf(this.item).reportFilterItemClick((CinemaFilterMo) this.item.data, this.item.getPosition(), !TextUtils.equals(MallAndSubwayGroupItem.groupCodeOf(this.item), ((CinemaFilterMo) this.item.data).code));
        this.item.onEvent(MallAndSubwayGroupItem.eventId);
    }
}
