/*
 * Click handler that requests a follow-state change for a media entry held by a FollowedMediaItem.
 * Unless the static surgeon hook takes the click, it reads the bound MediaMo. It then calls the
 * item's focus callback with the media id, the requested favor state, the item and the entry's
 * status.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.friend.model.MediaMo;

public class FollowedMediaSurgeonFocusListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final FollowedMediaItem item;

    FollowedMediaSurgeonFocusListener(FollowedMediaItem followedMediaItem) {
        this.item = followedMediaItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else if (FollowedMediaItem.getFocusClick(this.item) != null && this.item.getData() != null) {
            FollowedMediaItem.IFocusClick click = FollowedMediaItem.getFocusClick(this.item);
            long id = ((MediaMo) this.item.getData()).id;
            // favor is the inverse of favorMedia: an entry already favoured (true) yields false,
            // and one not favoured yields true.
            boolean favor = true;
            if (((MediaMo) this.item.getData()).favorMedia) {
                favor = false;
            }
            // The item is passed along so the callback can act on this row once the request
            // finishes.
            click.onClickFocus(id, favor, this.item, ((MediaMo) this.item.getData()).status);
        }
    }
}
