/*
 * Handles taps on the dim mask by disabling the mask against repeated taps and then starting a
 * non-commit animated dismissal.
 */
package com.alibaba.android.ultron.vfw.popupwindow;

import android.view.View;

class MaskClickListener implements View.OnClickListener {
    final PopupWindowManager owner;

    MaskClickListener(PopupWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.maskView.setEnabled(false);
        owner.dismissWithAnimation(false);
    }
}
