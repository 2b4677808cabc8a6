/*
 * Starts the animated dismissal of the owning popup when the back key is pressed while the popup
 * is showing.
 */
package com.alibaba.android.ultron.vfw.popupwindow;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final PopupWindowManager owner;

    BackKeyListener(PopupWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Skips the call while a fade-out is running, so repeated back presses don't restart
            // the exit animation.
            if (owner.popupWindow.isShowing() && (!owner.fadeOutAnimation.hasStarted() || owner.fadeOutAnimation.hasEnded())) {
                owner.dismissWithAnimation(false);
            }
        }
        // Returns false, so the key event is not consumed and other handlers still see it.
        return false;
    }
}
