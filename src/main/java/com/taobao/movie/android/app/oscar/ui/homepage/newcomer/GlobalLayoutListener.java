package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import android.view.ViewTreeObserver;

/**
 * Shows the dialog's bottom layer only while the coupon list is taller than its space.
 */
final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final NewcomerGiftDialog dialog;

    GlobalLayoutListener(NewcomerGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        if (dialog.recyclerView != null) {
            dialog.showBottomLayer(dialog.recyclerView.canScrollVertically(1)
                    || dialog.recyclerView.canScrollVertically(-1));
        }
    }
}
