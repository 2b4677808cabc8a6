/*
 * Renders one child option in a cinema filter list. It reuses the base linear item's binding, then
 * hides the divider and check view and reports an exposure through a CinemaFilterGroupView
 * tracker. Selection is decided by comparing the selected code with the parent's code joined to
 * this item's code, so an item whose data has no parent never counts as selected.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.cinema.view.CinemaFilterLinearItem;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;

public class CinemaFilterChildItem extends CinemaFilterLinearItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Each item holds its own tracker instance, and only trackItemShow is called on it here.
     */
    private CinemaFilterGroupView.CinemaFilterTracker binder = new CinemaFilterGroupView.CinemaFilterTracker();

    public CinemaFilterChildItem(CinemaFilterMo cinemaFilterMo, View.OnClickListener onClickListener, String str) {
        super(cinemaFilterMo, onClickListener, str);
    }

    @Override // com.taobao.movie.android.app.ui.cinema.view.CinemaFilterLinearItem
    public boolean isSelected() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        // A child is selected when the selected code is its parent's code followed by its own
        String str = this.selectedCode;
        // For parent code "A" and child code "1", selectedCode must equal "A1"; a null
        // selectedCode or a missing parent gives false.
        return str != null && ((CinemaFilterMo) this.data).parent != null && TextUtils.equals(str, ((CinemaFilterMo) this.data).parent.code + ((CinemaFilterMo) this.data).code);
    }

    @Override // com.taobao.movie.android.app.ui.cinema.view.CinemaFilterLinearItem
    public void onBindViewHolder(CinemaFilterLinearItem.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        super.onBindViewHolder(viewHolder);
        viewHolder.divider.setVisibility(View.GONE);
        viewHolder.checkView.setVisibility(View.GONE);
        // isSelected runs after the base binding, and its result is reported with the item's
        // position to the show event.
        this.binder.trackItemShow(viewHolder.itemView, this.data, getPosition(), isSelected());
    }
}
