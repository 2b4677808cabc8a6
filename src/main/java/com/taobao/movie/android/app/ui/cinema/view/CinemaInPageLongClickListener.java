/*
 * A long press on an in-page cinema row switches it into its favorite cover. The listener raises
 * the item's extra event, inflates the cover and syncs it with the cinema's alwaysGO flag. It then
 * shows the cover, sends clicks on the cover and favorite view to the item's shared click
 * listener, and logs a click.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;

import unnamed.UtTracker;

public class CinemaInPageLongClickListener implements View.OnLongClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CinemaInPageItem item;
    final CinemaInPageItem.ViewHolder holder;

    CinemaInPageLongClickListener(CinemaInPageItem cinemaInPageItem, CinemaInPageItem.ViewHolder viewHolder) {
        this.item = cinemaInPageItem;
        this.holder = viewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            this.item.onEvent(CinemaInPageItem.EXTRA_EVENT);
            // The cover is inflated before setFavoriteState and the visibility change, because
            // both of them use holder.favoriteCover.
            CinemaInPageItem.inflateFavoriteCover(this.item, this.holder);
            CinemaInPageItem cinemaInPageItem = this.item;
            CinemaInPageItem.setFavoriteState(cinemaInPageItem, this.holder, ((PageCinameMo) cinemaInPageItem.data).alwaysGO);
            this.holder.favoriteCover.setVisibility(View.VISIBLE);
            // Both views share the item's one click listener, so a tap on either goes through the
            // same handler.
            this.holder.favoriteCover.setOnClickListener(this.item.clickListener);
            this.holder.favoriteView.setOnClickListener(this.item.clickListener);
            UtTracker.INSTANCE.newClick().setControlName("CinemaItemLongClick").send();
            // Returning true consumes the long press, so Android does not also deliver a normal
            // click for it.
            return true;
        }
        return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, view})).booleanValue();
    }
}
