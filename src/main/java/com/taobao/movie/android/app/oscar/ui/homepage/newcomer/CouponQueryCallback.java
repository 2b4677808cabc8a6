package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import androidx.lifecycle.MutableLiveData;

import com.taobao.movie.android.net.mtop.Result;
import com.taobao.movie.android.integration.oscar.uiInfo.ActForNewVO;

/**
 * Fills NewcomerViewModel.couponQueryResult for one call and posts it to that call's LiveData.
 */
final class CouponQueryCallback extends NewcomerResultCallback<ActForNewVO> {
    CouponQueryCallback(NewcomerViewModel viewModel, MutableLiveData<Result<ActForNewVO>> liveData) {
        super(viewModel.couponQueryResult, liveData);
    }
}
