/*
 * Step posted by KeyboardChangedListener when the keyboard appears: shows the edit bar and hides
 * the bottom bar, the reverse of the hide path.
 */
package com.taobao.movie.android.live.base;

import android.view.View;

import com.pnf.dex2jar2;

class ShowEditBarRunnable implements Runnable {
    final /* synthetic */ KeyboardChangedListener this$1;

    ShowEditBarRunnable(KeyboardChangedListener taoLiveVideoFragment$3) {
        this$1 = taoLiveVideoFragment$3;
    }

    @Override
    public void run() {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        this$1.fragment.mEditBar.setVisibility(View.VISIBLE);
        this$1.fragment.mBottomBar.setVisibility(View.GONE);
    }
}
