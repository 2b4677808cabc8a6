/*
 * Forwards a tap on a followed-friend row to the owning item's focus callback as onClickItem, with
 * the bound SnsUserMo's userId and mixUserId, unless the static surgeon hook takes the click
 * first.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.friend.model.SnsUserMo;

public class FollowedFriendSurgeonItemListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final FollowedFriendItem item;

    FollowedFriendSurgeonItemListener(FollowedFriendItem followedFriendItem) {
        this.item = followedFriendItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else if (FollowedFriendItem.getFocusClick(this.item) != null && this.item.getData() != null) {
            // Runs only when the callback and the bound data are both non-null. Otherwise the tap
            // is dropped.
            FollowedFriendItem.getFocusClick(this.item).onClickItem(((SnsUserMo) this.item.getData()).userId, ((SnsUserMo) this.item.getData()).mixUserId);
        }
    }
}
