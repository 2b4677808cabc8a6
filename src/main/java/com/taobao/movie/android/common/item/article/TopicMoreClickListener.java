/*
 * Click handler for the "all results" row. It passes the item's position to the item's event
 * callback, then sends a click record carrying the item's keyword and type.
 */
package com.taobao.movie.android.common.item.article;

import android.view.View;

import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class TopicMoreClickListener implements View.OnClickListener {
    final TopicMoreItem item;

    TopicMoreClickListener(TopicMoreItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.onEvent(item.position);
        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "SearchResultAllButtonClick", "search_list.all").addProperty("keyword", item.keyword).addProperty("type",String.valueOf(item.itemType)).enable(true).send();
    }
}
