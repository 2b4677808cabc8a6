/*
 * Dialog click listener that, for whichever button it is attached to, calls realFocus on the
 * owning fragment with the captured id, false, and the captured friend item.
 */
package com.taobao.movie.android.app.friend.ui.fragment;

import android.content.DialogInterface;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.friend.ui.item.FollowedFriendItem;

class FollowedBaseFragment$2 implements DialogInterface.OnClickListener {
    final FollowedBaseFragment this$0;
    /**
     * Captured when the dialog is built and passed to realFocus unchanged on click.
     */
    final String val$id;
    final FollowedFriendItem val$friendItem;

    FollowedBaseFragment$2(FollowedBaseFragment this$0, String val$id, FollowedFriendItem val$friendItem) {
        this.this$0 = this$0;
        this.val$id = val$id;
        this.val$friendItem = val$friendItem;
    }

    public void onClick(DialogInterface dialog, int which) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.this$0.realFocus(this.val$id, false, this.val$friendItem);
    }
}
