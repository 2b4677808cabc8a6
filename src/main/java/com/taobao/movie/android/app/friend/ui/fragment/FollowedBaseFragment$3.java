/*
 * Dialog click listener whose onClick is empty, so the button it is attached to makes no fragment
 * call.
 */
package com.taobao.movie.android.app.friend.ui.fragment;

import android.content.DialogInterface;

class FollowedBaseFragment$3 implements DialogInterface.OnClickListener {
    final FollowedBaseFragment this$0;

    FollowedBaseFragment$3(FollowedBaseFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
