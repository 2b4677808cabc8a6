package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import androidx.lifecycle.MutableLiveData;

import com.taobao.movie.android.net.mtop.Result;

/**
 * Fills NewcomerViewModel.couponCollectResult for one call and posts it to that call's LiveData.
 */
final class CouponCollectCallback extends NewcomerResultCallback<CouponCollectResp> {
    CouponCollectCallback(NewcomerViewModel viewModel, MutableLiveData<Result<CouponCollectResp>> liveData) {
        super(viewModel.couponCollectResult, liveData);
    }
}
