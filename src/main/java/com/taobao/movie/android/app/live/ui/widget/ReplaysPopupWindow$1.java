/*
 * Forwards clicks on the replays container to the popup's shared clickListener, which is read at
 * click time, so clicks are ignored while none is set.
 */
package com.taobao.movie.android.app.live.ui.widget;

import android.view.View;

class ReplaysPopupWindow$1 implements View.OnClickListener {
    final ReplaysPopupWindow popupWindow;

    ReplaysPopupWindow$1(ReplaysPopupWindow replaysPopupWindow) {
        this.popupWindow = replaysPopupWindow;
    }

    @Override
    public void onClick(View view) {
        if (this.popupWindow.clickListener != null) {
            this.popupWindow.clickListener.onClick(view);
        }
    }
}
