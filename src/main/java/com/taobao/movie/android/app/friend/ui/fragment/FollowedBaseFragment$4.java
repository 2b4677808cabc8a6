/*
 * Callback for a focus request made through FollowedPresenter, built with the friend item and the
 * focus state that was requested. When the result arrives, it closes the progress dialog, sets the
 * stored focus flag on success and refreshes the item, and shows any error message as a toast.
 */
package com.taobao.movie.android.app.friend.ui.fragment;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.friend.ui.item.FollowedFriendItem;
import com.taobao.movie.android.app.presenter.friend.FollowedPresenter;
import com.taobao.movie.android.integration.friend.model.SnsUserMo;
import com.taobao.movie.appinfo.util.ToastUtil;

class FollowedBaseFragment$4 implements FollowedPresenter.IFocusResponse {
    final FollowedBaseFragment this$0;
    final FollowedFriendItem val$friendItem;
    final boolean val$isFocused;

    FollowedBaseFragment$4(FollowedBaseFragment this$0, FollowedFriendItem val$friendItem, boolean val$isFocused) {
        this.this$0 = this$0;
        this.val$friendItem = val$friendItem;
        this.val$isFocused = val$isFocused;
    }

    @Override
    public void onResult(boolean success, String errorMsg) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The result can arrive after the fragment is detached or its activity is gone, and
        // touching the UI then would fail, so it returns early.
        if (!this.this$0.isAdded() || this.this$0.getBaseActivity() == null) {
            return;
        }
        // With a null item nothing runs, not even dismissing the progress dialog.
        if (this.val$friendItem != null) {
            this.this$0.getBaseActivity().dismissProgressDialog();
            if (success && this.val$friendItem.getData() != null) {
                ((SnsUserMo) this.val$friendItem.getData()).isFocused = this.val$isFocused;
                this.val$friendItem.refreshFocus();
            }
            // Runs whether or not success is true.
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showToast(errorMsg);
            }
        }
    }
}
