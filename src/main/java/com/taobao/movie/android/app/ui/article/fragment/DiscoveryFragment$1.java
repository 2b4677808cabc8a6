/*
 * Listens for login-result broadcasts and asks the owning discovery fragment to refresh for gray
 * users, passing false, but only when the result extra equals 3 and the fragment is still active.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar2;
import com.taobao.movie.android.commonui.utils.UiUtils;

class DiscoveryFragment$1 extends BroadcastReceiver {
    final /* synthetic */ DiscoveryFragment this$0;

    DiscoveryFragment$1(DiscoveryFragment discoveryFragment) {
        this.this$0 = discoveryFragment;
    }

    @Override
    public void onReceive(Context context, Intent data) {
        dex2jar2.mark(dex2jar2.isSet() ? 1 : 0);
        // A missing extra defaults to 1, so an intent without this key never triggers the refresh.
        int loginState = data.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
        // Any other login state, or a fragment UiUtils reports inactive, is ignored.
        if (loginState == 3 && UiUtils.isFragmentActive(this.this$0)) {
            this.this$0.refreshForGrayUser(false);
        }
    }
}
