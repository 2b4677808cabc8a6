package com.taobao.movie.android.live.base;

import android.view.View;

/**
 * Hides the keyboard on click.
 */
class TaoLiveVideoFragment$7 implements View.OnClickListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    TaoLiveVideoFragment$7(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
    }
}
