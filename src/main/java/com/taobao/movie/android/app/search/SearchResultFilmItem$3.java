/*
 * Handles a click on a search-result film item. Mode 1 raises event 6, any other mode raises event
 * 1, and only mode 0 then logs a SearchResultClick tracking record.
 */
package com.taobao.movie.android.app.search;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public class SearchResultFilmItem$3 implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final int buttonType;
    final SearchResultFilmItem item;

    SearchResultFilmItem$3(SearchResultFilmItem searchResultFilmItem, int buttonType) {
        this.item = searchResultFilmItem;
        this.buttonType = buttonType;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        if (this.item.mode == 1) {
            this.item.onEvent(6);
        } else {
            this.item.onEvent(1);
        }
        // Mode is checked again after the event, so a mode other than 0 or 1 still raises event 1
        // but logs nothing.
        if (this.item.mode == 0) {
            // A nonzero buttonType is logged as is and returns early. A buttonType of 0 falls
            // through to the call below, which sends null in its place.
            if (this.buttonType != 0) {
                SearchUTKt.trackClick("SearchResultClick", ((ShowMo) this.item.data).id, SearchResultFilmItem.getPosition(this.item), SearchResultFilmItem.getPosition(this.item), 1, 1, SearchResultFilmItem.getKeyword(this.item), this.buttonType, SearchResultFilmItem.getTrackParam(this.item));
                return;
            }
            SearchUTKt.trackClick("SearchResultClick", ((ShowMo) this.item.data).id, SearchResultFilmItem.getPosition(this.item), SearchResultFilmItem.getPosition(this.item), 1, 1, SearchResultFilmItem.getKeyword(this.item), null, SearchResultFilmItem.getTrackParam(this.item));
        }
    }
}
