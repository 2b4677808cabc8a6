/*
 * Handles taps on an information video search result the same way as a topic result, with three
 * differences. The event id comes from SearchResultVideoItem.getClassHash(). Rank, row index and
 * keyword come from static accessors on SearchResultVideoItem. Tracking uses the item's kind as
 * the mode and section 6.
 */
package com.taobao.movie.android.app.search;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.SearchTrackingKt;


public class SearchResultVideoClickListener implements View.OnClickListener {

    final SearchResultVideoItem videoItem;
    private static transient ISurgeon $surgeonFlag;

    SearchResultVideoClickListener(SearchResultVideoItem videoItem) {
        this.videoItem = videoItem;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        // A supporting $surgeonFlag handler takes the click instead, and the conversion, event and
        // tracking are skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        ArticleResult wrapper = ((FeedInfoModel) this.videoItem.data).convertToArticleMode();

        this.videoItem.dispatchEvent(SearchResultVideoItem.getClassHash(), wrapper);

        String trackId = ((FeedInfoModel) videoItem.data).id;
        // Rank and index are read through static getters that take the item, not from its fields
        // directly.
        int rank = SearchResultVideoItem.getRank(videoItem);
        int index = SearchResultVideoItem.getIndex(videoItem);
        // section type of an information video result
        int section = 6;

        SearchTrackingKt.trackClick("SearchResultClick", trackId, rank, index, this.videoItem.kind, section,
                SearchResultVideoItem.getKeyword(videoItem));

    }

}
