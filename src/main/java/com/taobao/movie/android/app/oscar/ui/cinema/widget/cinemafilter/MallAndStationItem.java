/*
 * Cinema filter row for mall and station options: it binds like its parent item, hides the divider
 * and check view, and hands the row view, data, click listener and selection state to an export
 * helper. An item counts as selected only when the stored code equals its parent's code followed
 * by its own code.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.cinema.view.CinemaFilterLinearItem;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;

public class MallAndStationItem extends CinemaFilterLinearItem {
   private static transient ISurgeon $surgeonFlag;

   /**
    * One helper per item; onBindViewHolder passes it the row view and current selection on every
    * bind.
    */
   private CinemaFilterGroupView.ExportViewHelper exportViewHelper = new CinemaFilterGroupView.ExportViewHelper();

    public MallAndStationItem(CinemaFilterMo filterMo, View.OnClickListener listener, String parentCode) {
        super(filterMo, listener, parentCode);
    }


    @Override
    public boolean isSelectedByCode() {
        ISurgeon surgeon = $surgeonFlag;
        // When the static surgeon flag supports this method id, the call and its arguments go to
        // surgeon$dispatch and the body below is skipped; every method here follows this pattern.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // selected when the stored code equals the parent's code followed by this item's code
        return selectedCode != null
                && ((CinemaFilterMo) data).parent != null
                && TextUtils.equals(selectedCode, ((CinemaFilterMo) data).parent.code + ((CinemaFilterMo) data).code);
    }

    @Override
    public void onBindViewHolder(CinemaFilterLinearItem.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, holder});
        } else {
            super.onBindViewHolder(holder);
            holder.divider.setVisibility(View.GONE);
            holder.checkView.setVisibility(View.GONE);

            exportViewHelper.bindView(holder.itemView, data,
                    getOnClickListener(), isSelectedByCode());
        }
    }
}
