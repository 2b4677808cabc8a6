/*
 * Forwards a click on the newcomer gift dialog's close button to the dialog's onCloseClick,
 * together with the clicked view.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import android.view.View;

/**
 * Close button of the newcomer gift dialog.
 */
final class CloseClickListener implements View.OnClickListener {
    private final NewcomerGiftDialog dialog;

    CloseClickListener(NewcomerGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onCloseClick(view);
    }
}
