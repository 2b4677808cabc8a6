package com.taobao.movie.android.live.base;

import android.view.View;

/**
 * Opens the keyboard on click.
 */
class TaoLiveVideoFragment$8 implements View.OnClickListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    TaoLiveVideoFragment$8(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showKeyboard();
    }
}
