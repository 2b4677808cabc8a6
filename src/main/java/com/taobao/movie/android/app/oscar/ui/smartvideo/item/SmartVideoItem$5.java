/*
 * Listener for the associated-film view that turns its clicks into item events. A buy-button click
 * picks one of three event codes by sale type, and a click on the film itself sends event 175.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;

public class SmartVideoItem$5 implements AssociatedFilmView.AssociatedFilmClickListener {
    private static transient /* synthetic */ IpChange $ipChange;

    final /* synthetic */ SmartVideoItem item;

    SmartVideoItem$5(SmartVideoItem smartVideoItem) {
        this.item = smartVideoItem;
    }

    @Override
    public void onBuyBtnClick(AssociatedFilmView.SoldType soldType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "866666180")) {
            Object[] objArr = {this, soldType};
            ipChange.ipc$dispatch("866666180", objArr);
            return;
        }
        // For example, TYPE_PRE_CANNT_PAY gives 174 and TYPE_VOD gives 176, while every other sold
        // type, null included, falls through to 173.
        if (soldType == AssociatedFilmView.SoldType.TYPE_PRE_CANNT_PAY) {
            this.item.onEvent(174);
        } else if (soldType == AssociatedFilmView.SoldType.TYPE_VOD) {
            this.item.onEvent(176);
        } else {
            this.item.onEvent(173);
        }
    }

    @Override
    public void onFilmItemClick() {
        IpChange ipChange = $ipChange;
        // A supported key forwards only this listener, since the method takes no arguments.
        if (AndroidInstantRuntime.support(ipChange, "232618802")) {
            Object[] objArr = {this};
            ipChange.ipc$dispatch("232618802", objArr);
            return;
        }
        this.item.onEvent(175);
    }
}
