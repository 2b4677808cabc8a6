/*
 * Click handler that hides the fragment's soft keyboard for whichever view it is attached to.
 */
package com.taobao.movie.android.live.base;

import android.view.View;

class HideKeyboardClickListener implements View.OnClickListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    HideKeyboardClickListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
    }
}
