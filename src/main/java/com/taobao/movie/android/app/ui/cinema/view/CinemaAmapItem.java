/*
 * Card-style cinema row that reuses CinemaInPageItem's binding but forces the card closed, hides
 * the schedule container and recommendation tag, and gives the row a 4dp bottom padding.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.utils.DisplayUtil;

public class CinemaAmapItem extends CinemaInPageItem {
    private static transient ISurgeon $surgeonFlag;
    private int bottomPadding;

    public CinemaAmapItem(PageCinameMo pageCinameMo) {
        super(pageCinameMo, null, CinemaInPageItem.CinemaInPageItemStyle.Card);
        this.bottomPadding = DisplayUtil.dpToPxInt(4.0f);
    }

    @Override
    public void onBindViewHolder(CinemaInPageItem.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        ((PageCinameMo) this.data).mcardOpen = false;
        super.onBindViewHolder(viewHolder);
        View view = viewHolder.cinemaScheContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        viewHolder.recommentTag.setVisibility(View.GONE);
        View view2 = viewHolder.rootView;
        // The padding in px is computed once in the constructor; start, top and end padding are
        // reset to 0.
        view2.setPaddingRelative(0, 0, 0, this.bottomPadding);
    }
}
