/*
 * Forwards a click on the newcomer gift dialog's one-tap collect button to the dialog's
 * onCollectClick, together with the clicked view.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import android.view.View;

/**
 * One-tap collect button of the newcomer gift dialog.
 */
final class CollectClickListener implements View.OnClickListener {
    private final NewcomerGiftDialog dialog;

    CollectClickListener(NewcomerGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onCollectClick(view);
    }
}
