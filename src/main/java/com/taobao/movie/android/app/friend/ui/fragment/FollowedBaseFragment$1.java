/*
 * Click listener that forwards every tap on its view to the owning fragment's onClickLoadMore.
 */
package com.taobao.movie.android.app.friend.ui.fragment;

import android.view.View;

class FollowedBaseFragment$1 implements View.OnClickListener {
    final FollowedBaseFragment this$0;

    FollowedBaseFragment$1(FollowedBaseFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        this.this$0.onClickLoadMore();
    }
}
