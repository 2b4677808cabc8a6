/*
 * Handles taps on a topic search result: converts the item's FeedInfoModel into an ArticleResult,
 * passes it to the item through dispatchEvent with event id 0, then records a SearchResultClick
 * with the item's id, position, row index, select mode, section 5 and keyword.
 */
package com.taobao.movie.android.app.search;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.SearchTrackingKt;


public class SearchResultTopicClickListener implements View.OnClickListener {

    final SearchResultTopicItem topicItem;
    private static transient ISurgeon $surgeonFlag;

    SearchResultTopicClickListener(SearchResultTopicItem topicItem) {
        this.topicItem = topicItem;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        // When the $surgeonFlag handler supports id "1", the click goes to it with this and v, and
        // nothing below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // Casts data to FeedInfoModel, so any other data type throws ClassCastException here.
        ArticleResult wrapper = ((FeedInfoModel) this.topicItem.data).convertToArticleMode();

        this.topicItem.dispatchEvent(0, wrapper);

        String trackId = ((FeedInfoModel) topicItem.data).id;
        int rank = topicItem.position;
        int index = topicItem.rowIndex;
        // section type of a topic result
        int section = 5;

        SearchTrackingKt.trackClick("SearchResultClick", trackId, rank, index, this.topicItem.selectMode, section,
                topicItem.keyword);
    }
}
