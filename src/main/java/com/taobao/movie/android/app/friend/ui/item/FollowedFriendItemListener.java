/*
 * Forwards a tap on a whole followed-friend row to the item's onClickItem with the user's userId
 * and mixUserId; a missing callback or missing data makes the tap a no-op.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.taobao.movie.android.integration.friend.model.SnsUserMo;

public class FollowedFriendItemListener implements View.OnClickListener {

    final FollowedFriendItem item;

    FollowedFriendItemListener(FollowedFriendItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (FollowedFriendItem.getFocusClick(item) == null || item.getData() == null) {
            return;
        }
        FollowedFriendItem.getFocusClick(item).onClickItem(((SnsUserMo) item.getData()).userId,((SnsUserMo) item.getData()).mixUserId);
    }

}
