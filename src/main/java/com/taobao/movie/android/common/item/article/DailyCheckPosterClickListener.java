/*
 * Click handler for the daily check poster: each tap is forwarded to the owning item as event 1,
 * along with the holder's image view.
 */
package com.taobao.movie.android.common.item.article;

import android.view.View;

public class DailyCheckPosterClickListener implements View.OnClickListener {
    final DailyCheckPosterItem item;
    final DailyCheckPosterItem.ViewHolder holder;

    DailyCheckPosterClickListener(DailyCheckPosterItem item, DailyCheckPosterItem.ViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        item.dispatchEvent(1, holder.imageView);
    }
}
