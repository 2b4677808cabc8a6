/*
 * Click handler that forwards any tap to the ThemeAllTopicsItem it was built with, dispatching
 * event 14 with that item's data.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;

public class ThemeAllTopicsClickListener implements View.OnClickListener {
    final ThemeAllTopicsItem topicsItem;

    ThemeAllTopicsClickListener(ThemeAllTopicsItem topicsItem) {
        this.topicsItem = topicsItem;
    }

    @Override
    public void onClick(View v) {
        topicsItem.dispatchEvent(14,
                topicsItem.data);
    }

}
