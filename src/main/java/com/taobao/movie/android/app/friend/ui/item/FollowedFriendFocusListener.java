/*
 * Turns a tap on a followed-friend row's follow button into a focus callback, unless the row has
 * no callback or no user data.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.taobao.movie.android.integration.friend.model.SnsUserMo;

public class FollowedFriendFocusListener implements View.OnClickListener {

    final FollowedFriendItem item;

    FollowedFriendFocusListener(FollowedFriendItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (FollowedFriendItem.getFocusClick(item) == null || item.getData() == null) {
            return;
        }
        // Passes the negated isFocused, so the callback receives the requested new state rather
        // than the current one.
        FollowedFriendItem.getFocusClick(item).onClickFocus(((SnsUserMo) item.getData()).userId,((SnsUserMo) item.getData()).mixUserId,!((SnsUserMo) item.getData()).isFocused,item);
    }

}
