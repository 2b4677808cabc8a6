/*
 * Forwards clicks on the close view to the same shared clickListener, so that listener must check
 * the passed view to tell a close click from a container click.
 */
package com.taobao.movie.android.app.live.ui.widget;

import android.view.View;

class ReplaysPopupWindow$2 implements View.OnClickListener {
    final ReplaysPopupWindow popupWindow;

    ReplaysPopupWindow$2(ReplaysPopupWindow replaysPopupWindow) {
        this.popupWindow = replaysPopupWindow;
    }

    @Override
    public void onClick(View view) {
        if (this.popupWindow.clickListener != null) {
            this.popupWindow.clickListener.onClick(view);
        }
    }
}
