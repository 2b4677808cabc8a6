/*
 * A card-style in-page cinema row that reuses the parent binding but trims it down. It forces the
 * card closed before binding. It then hides the schedule container and the recommend tag and adds
 * a small bottom padding to the row.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;

import unnamed.DensityUtil4;

public class CardCinemaInPageItem extends CinemaInPageItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * 4dp converted to pixels once per item and applied as the root view's bottom padding on every
     * bind; start, top and end padding are reset to zero.
     */
    private int bottomPadding = DensityUtil4.dpToPx(4.0f);

    public CardCinemaInPageItem(PageCinameMo pageCinameMo) {
        super(pageCinameMo, null, CinemaInPageItem.CinemaInPageItemStyle.Card);
    }

    @Override
    public void onBindViewHolder(CinemaInPageItem.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI reports support for key "1" on $surgeonFlag, the whole bind goes to
        // surgeon$dispatch with this item and the holder, and none of the local steps run.
        if (!InstrumentAPI.support(surgeon, "1")) {
            ((PageCinameMo) this.data).mcardOpen = false;
            super.onBindViewHolder(viewHolder);
            View view = viewHolder.cinemaScheContainer;
            // The schedule container may be absent, hence the null check; recommentTag is used
            // without one.
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            viewHolder.recommentTag.setVisibility(View.GONE);
            viewHolder.rootView.setPaddingRelative(0, 0, 0, this.bottomPadding);
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
    }
}
