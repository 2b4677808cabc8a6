/*
 * Handles a button click on a search-result film item, with the outcome chosen by the item's mode
 * and its ShowMo data. Mode 1 only raises event 6. A VOD-sold show opens either the in-app film
 * video page or direct VOD playback, and any other show raises event 2. Both of those branches
 * then log a SearchResultButtonClick record.
 */
package com.taobao.movie.android.app.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.util.YoukuVodJumpUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.android.utils.DataUtil;

/**
 * The item, its view holder and the button type are fixed when the listener is built; a buttonType
 * of 0 is reported to tracking as null.
 */
public class SearchResultFilmItem$2 extends ViewOnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final int buttonType;
    final SearchResultFilmItem.ViewHolder holder;
    final SearchResultFilmItem item;

    SearchResultFilmItem$2(SearchResultFilmItem searchResultFilmItem, SearchResultFilmItem.ViewHolder viewHolder, int buttonType) {
        this.item = searchResultFilmItem;
        this.holder = viewHolder;
        this.buttonType = buttonType;
    }

    @Override
    protected void onClicked(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // Mode 1 returns after raising event 6 and records no tracking, so nothing below applies
        // to it.
        if (this.item.mode == 1) {
            this.item.onEvent(6);
        } else if ("VOD".equals(((ShowMo) this.item.data).soldType)) {
            // The video page is the fallback when longVideos is empty or its first entry has no
            // fullVideoInfo. Only the first entry of longVideos is ever read.
            if (DataUtil.isEmpty(((ShowMo) this.item.data).longVideos) || ((ShowMo) this.item.data).longVideos.get(0).fullVideoInfo == null) {
                Bundle bundle = new Bundle();
                // A null show id is sent as an empty string, and videoid is always sent empty from
                // this path.
                bundle.putString("showid", ((ShowMo) this.item.data).id == null ? "" : ((ShowMo) this.item.data).id);
                bundle.putString("videoid", "");
                // The context comes from the holder's item view here, while the direct jump below
                // uses the clicked view's context.
                MovieNavigator.gotoAction(((RecyclerView.ViewHolder) this.holder).itemView.getContext(), "filmvideo", bundle);
            } else {
                YoukuVodJumpUtil.jumpToVod(view.getContext(), ((ShowMo) this.item.data).id, ((ShowMo) this.item.data).videoId, ((ShowMo) this.item.data).longVideos.get(0).longVideoType, ((ShowMo) this.item.data).longVideos.get(0).videoSourceId, ((ShowMo) this.item.data).longVideos.get(0).fullVideoInfo);
            }
            // Example: buttonType 2 is logged as 2, and buttonType 0 is logged as null. The item
            // position fills both position arguments, and the two 1s are constant in every call.
            if (this.buttonType != 0) {
                SearchUTKt.trackClick("SearchResultButtonClick", ((ShowMo) this.item.data).id, SearchResultFilmItem.getPosition(this.item), SearchResultFilmItem.getPosition(this.item), 1, 1, SearchResultFilmItem.getKeyword(this.item), this.buttonType, SearchResultFilmItem.getTrackParam(this.item));
            } else {
                SearchUTKt.trackClick("SearchResultButtonClick", ((ShowMo) this.item.data).id, SearchResultFilmItem.getPosition(this.item), SearchResultFilmItem.getPosition(this.item), 1, 1, SearchResultFilmItem.getKeyword(this.item), null, SearchResultFilmItem.getTrackParam(this.item));
            }
        } else {
            // Non-VOD shows raise event 2, then log the same button-click record as the VOD
            // branch.
            this.item.onEvent(2);
            if (this.buttonType != 0) {
                SearchUTKt.trackClick("SearchResultButtonClick", ((ShowMo) this.item.data).id, SearchResultFilmItem.getPosition(this.item), SearchResultFilmItem.getPosition(this.item), 1, 1, SearchResultFilmItem.getKeyword(this.item), this.buttonType, SearchResultFilmItem.getTrackParam(this.item));
            } else {
                SearchUTKt.trackClick("SearchResultButtonClick", ((ShowMo) this.item.data).id, SearchResultFilmItem.getPosition(this.item), SearchResultFilmItem.getPosition(this.item), 1, 1, SearchResultFilmItem.getKeyword(this.item), null, SearchResultFilmItem.getTrackParam(this.item));
            }
        }
    }
}
