/*
 * Opens a warning row's banner action URL, using the row view's context, when the row is tapped.
 */
package com.taobao.movie.android.app.ui.common;

import android.text.TextUtils;
import android.view.View;

import unnamed.AppEntry;

public class WarningItemClickListener implements View.OnClickListener {
    final WarningItem item;
    final WarningItem.ViewHolder holder;

    WarningItemClickListener(WarningItem item, WarningItem.ViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A null or empty actionUrl makes the tap do nothing.
        if (!TextUtils.isEmpty(item.data.actionUrl)) {
            AppEntry.getSession().handleUrl(holder.itemView.getContext(), item.data.actionUrl);
        }
    }
}
