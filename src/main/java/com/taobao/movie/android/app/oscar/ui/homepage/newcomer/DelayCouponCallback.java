package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import androidx.lifecycle.MutableLiveData;

import com.taobao.movie.android.net.mtop.Result;

import java.util.Map;

/**
 * Fills NewcomerViewModel.delayResult for one call and posts it to that call's LiveData.
 */
final class DelayCouponCallback extends NewcomerResultCallback<Map<String, String>> {
    DelayCouponCallback(NewcomerViewModel viewModel, MutableLiveData<Result<Map<String, String>>> liveData) {
        super(viewModel.delayResult, liveData);
    }
}
