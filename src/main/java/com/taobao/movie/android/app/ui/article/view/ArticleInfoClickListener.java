/*
 * Click handler that reports a tap to the item's event listener as event 0 with the item's key,
 * and does nothing when no listener is set.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.view.View;

public class ArticleInfoClickListener implements View.OnClickListener {
    final ArticleInfoItem item;

    ArticleInfoClickListener(ArticleInfoItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item.eventListener != null) {
            item.eventListener.onEvent(0, item.itemKey, null);
        }
    }
}
