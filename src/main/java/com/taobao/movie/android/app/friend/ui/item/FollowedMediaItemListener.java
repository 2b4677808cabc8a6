/*
 * Sends a tap on a followed-media row to the item's onClickItem with the media's url, and skips
 * the call when the item has no callback or no data.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.taobao.movie.android.integration.friend.model.MediaMo;

public class FollowedMediaItemListener implements View.OnClickListener {

    final FollowedMediaItem item;

    FollowedMediaItemListener(FollowedMediaItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (FollowedMediaItem.getFocusClick(item) == null || item.getData() == null) {
            return;
        }
        FollowedMediaItem.getFocusClick(item).onClickItem(((MediaMo)item.getData()).url);
    }

}
