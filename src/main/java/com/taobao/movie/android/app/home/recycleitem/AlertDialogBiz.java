package com.taobao.movie.android.app.home.recycleitem;

import android.view.View;

/**
 * Click listener of a HomeScrollAdItem's poster: the click goes to the item's onBannerClick with
 * the holder it was bound to.
 */
public class AlertDialogBiz implements View.OnClickListener {
    private final HomeScrollAdItem item;
    private final HomeScrollAdItem.ViewHolder holder;

    public AlertDialogBiz(HomeScrollAdItem item, HomeScrollAdItem.ViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        item.onBannerClick(holder, view);
    }
}
