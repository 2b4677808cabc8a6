/*
 * Click handler that reports a tap to the item's event listener as event 13, passing the item's
 * data and no extra argument.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.view.View;

public class HotMoreCommentClickListener implements View.OnClickListener {
    final HotMoreCommentItem item;

    HotMoreCommentClickListener(HotMoreCommentItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.eventListener.onEvent(13,item.data, null);
    }
}
