/*
 * Closes text input: hides the keyboard, then swaps the edit bar out for the bottom bar.
 */
package com.taobao.movie.android.live.base;

import android.view.View;

import com.pnf.dex2jar2;

class HideEditBarRunnable implements Runnable {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    HideEditBarRunnable(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void run() {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        fragment.hideKeyboard();
        fragment.mBottomBar.setVisibility(View.VISIBLE);
        // GONE frees the edit bar's space for the bottom bar made visible just above.
        fragment.mEditBar.setVisibility(View.GONE);
    }
}
