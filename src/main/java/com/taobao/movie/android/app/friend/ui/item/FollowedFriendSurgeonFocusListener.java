/*
 * Click handler that asks the owning FollowedFriendItem's focus callback to flip the shown user's
 * focus state. Each click first checks the static surgeon hook. Only when the hook declines does
 * the default path read the item's SnsUserMo and pass userId, mixUserId, the negated isFocused
 * flag and the item itself to onClickFocus.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.friend.model.SnsUserMo;

public class FollowedFriendSurgeonFocusListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final FollowedFriendItem item;

    FollowedFriendSurgeonFocusListener(FollowedFriendItem followedFriendItem) {
        this.item = followedFriendItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        // When support reports handler "1", the click goes to surgeon$dispatch with this listener
        // and the view, and the default path is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else if (FollowedFriendItem.getFocusClick(this.item) != null && this.item.getData() != null) {
            // Reached only with both a callback and bound data. For example, isFocused true sends
            // false.
            FollowedFriendItem.getFocusClick(this.item).onClickFocus(((SnsUserMo) this.item.getData()).userId, ((SnsUserMo) this.item.getData()).mixUserId, !((SnsUserMo) this.item.getData()).isFocused, this.item);
        }
    }
}
