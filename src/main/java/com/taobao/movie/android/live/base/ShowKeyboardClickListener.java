/*
 * Click handler that asks the fragment to show the soft keyboard for whichever view it is attached
 * to.
 */
package com.taobao.movie.android.live.base;

import android.view.View;

class ShowKeyboardClickListener implements View.OnClickListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    ShowKeyboardClickListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showKeyboard();
    }
}
