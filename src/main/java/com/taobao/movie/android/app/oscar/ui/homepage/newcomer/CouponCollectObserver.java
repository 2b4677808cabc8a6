package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import androidx.lifecycle.Observer;

import com.taobao.movie.android.net.mtop.Result;

/**
 * Hands each state of the batch collect call to the gift dialog.
 */
final class CouponCollectObserver implements Observer<Result<CouponCollectResp>> {
    private final NewcomerGiftDialog dialog;

    CouponCollectObserver(NewcomerGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Result<CouponCollectResp> result) {
        dialog.onCouponCollectResult(result);
    }
}
