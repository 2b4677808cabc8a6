/*
 * Turns clicks on an associated-film view into navigation or item events for a film info list
 * item. Each callback first offers the call to the static ISurgeon hook. Otherwise it reads the
 * item's data as a ShowMo and opens a page through AppEntry's session, using the view holder's
 * item view as the launch context.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.AppEntry;
import unnamed.BundleFactory3;

public class CommonFilmInfoItemClickListener implements AssociatedFilmView.AssociatedFilmClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Supplies the ShowMo data read by both callbacks and receives event 208. It must hold ShowMo
     * data or the casts below fail.
     */
    final CommonFilmInfoItem commonFilmInfoItem;
    final CommonFilmInfoItem.ViewHolder viewHolder;

    CommonFilmInfoItemClickListener(CommonFilmInfoItem commonFilmInfoItem, CommonFilmInfoItem.ViewHolder viewHolder) {
        this.commonFilmInfoItem = commonFilmInfoItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onBuyBtnClick(AssociatedFilmView.SoldType soldType) {
        // When the hook reports support for key "1", the call and its arguments are forwarded to
        // it and the local handling is skipped.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, soldType});
            return;
        }
        // There are three outcomes by sold type: presale without payment reports event 208 to the
        // item, VOD opens the film video page, and any other type, null included, opens the cinema
        // list for the show.
        if (soldType == AssociatedFilmView.SoldType.TYPE_PRE_CANNT_PAY) {
            this.commonFilmInfoItem.onEvent(208);
        } else if (soldType == AssociatedFilmView.SoldType.TYPE_VOD) {
            Bundle bundle = new Bundle();
            bundle.putString("showid",
                ((ShowMo) commonFilmInfoItem.data).id);
            bundle.putString("videoid", "");
            AppEntry.getSession().from(((RecyclerView.ViewHolder) viewHolder).itemView.getContext())
                .withAction("filmvideo", INavigator.ActionBizType.TPP)
                .withParams(bundle).toPage(0);
        } else {
            Bundle bundle = new Bundle();
            // The cinema list gets the show id under KEY_MOVIE_ID and the show name, while the VOD
            // branch sends the id under showid.
            bundle.putString("KEY_MOVIE_ID", ((ShowMo) this.commonFilmInfoItem.data).id);
            bundle.putString("showname", ((ShowMo) this.commonFilmInfoItem.data).showName);
            AppEntry.getSession().from(((RecyclerView.ViewHolder) viewHolder).itemView.getContext()).withAction("cinemalist", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
        }
    }

    @Override
    public void onFilmItemClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Unlike the buy path, the detail page gets KEY_SHOWING set to true along with the show
        // id.
        Bundle bundle = BundleFactory3.createBooleanBundle("KEY_SHOWING", true);
        bundle.putString("showid", ((ShowMo) commonFilmInfoItem.data).id);
        AppEntry.getSession().from(((RecyclerView.ViewHolder) viewHolder).itemView.getContext())
            .withAction("showdetail", INavigator.ActionBizType.TPP)
            .withParams(bundle).toPage(0);
    }
}
