/*
 * Opens a followed media entry. On click, unless the static surgeon hook handles it, the item's
 * focus callback receives onClickItem with the bound MediaMo's url.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.friend.model.MediaMo;

public class FollowedMediaSurgeonItemListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final FollowedMediaItem item;

    FollowedMediaSurgeonItemListener(FollowedMediaItem followedMediaItem) {
        this.item = followedMediaItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else if (FollowedMediaItem.getFocusClick(this.item) != null && this.item.getData() != null) {
            // Skipped when the callback or the data is null. The url is passed exactly as stored.
            FollowedMediaItem.getFocusClick(this.item).onClickItem(((MediaMo) this.item.getData()).url);
        }
    }
}
