/*
 * Sends the newcomer coupon requests: a delay request for an fCode, a batch coupon collect, and a
 * coupon query for the current city. Each method builds its request and subscribes it with this
 * view model and a callback that holds a new MutableLiveData. It then returns that LiveData at
 * once, and the callback delivers the outcome to observers later. The three Result fields are
 * created on first use and then kept for the life of the view model.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.common.Region.RegionHolder;
import com.taobao.movie.android.commonui.utils.SqmKeeper;
import com.taobao.movie.android.integration.oscar.uiInfo.ActForNewVO;
import com.taobao.movie.android.net.mtop.Result;

import java.util.Map;

public class NewcomerViewModel extends BaseViewModel {
    public static transient volatile IpChange $ipChange;
    Result<CouponCollectResp> couponCollectResult;
    Result<ActForNewVO> couponQueryResult;
    Result<Map<String, String>> delayResult;

    /**
     * Each call returns its own LiveData, so an observer of an earlier call does not see later
     * results.
     */
    public LiveData<Result<Map<String, String>>> delay(String fCode) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (LiveData<Result<Map<String, String>>>)ipChange.ipc$dispatch(
                    "delay.(Ljava/lang/String;)Landroid/arch/lifecycle/LiveData;", new Object[]{this, fCode});
        } else {
            MutableLiveData<Result<Map<String, String>>> liveData = new MutableLiveData();
            if (delayResult == null) {
                delayResult = new Result();
            }
            NewcomerDelayCouponRequest request = new NewcomerDelayCouponRequest();
            request.fCode = fCode;
            // The view model is passed with the request, and the callback gets this view model and
            // the LiveData to post into.
            request.subscribe(this, new DelayCouponCallback(this, liveData));
            return liveData;
        }
    }

    public LiveData<Result<CouponCollectResp>> collectCouponsBatch(String lotteryMixIds) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (LiveData<Result<CouponCollectResp>>)ipChange.ipc$dispatch(
                    "collectCouponsBatch.(Ljava/lang/String;)Landroid/arch/lifecycle/LiveData;",
                    new Object[]{this, lotteryMixIds});
        } else {
            MutableLiveData<Result<CouponCollectResp>> liveData = new MutableLiveData();
            if (couponCollectResult == null) {
                couponCollectResult = new Result();
            }
            NewcomerCouponCollectRequest request = new NewcomerCouponCollectRequest();
            // The current time in milliseconds as a string, so two calls in the same millisecond
            // send the same value.
            request.uniqueSeq = String.valueOf(System.currentTimeMillis());
            // Passed through as given; this method does not split or check it.
            request.lotteryMixIds = lotteryMixIds;
            // The sqm value is built by SqmKeeper from this fixed key and is read on every call.
            request.sqm = SqmKeeper.getInstance().buildSqm("SQKAppNewUser_9c039c394c5e", false);
            request.subscribe(this, new CouponCollectCallback(this, liveData));
            return liveData;
        }
    }

    public LiveData<Result<ActForNewVO>> couponQuery() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (LiveData<Result<ActForNewVO>>)ipChange.ipc$dispatch(
                    "couponQuery.()Landroid/arch/lifecycle/LiveData;", new Object[]{this});
        } else {
            MutableLiveData<Result<ActForNewVO>> liveData = new MutableLiveData();
            if (couponQueryResult == null) {
                couponQueryResult = new Result();
            }

            NewcomerCouponQueryRequest request = new NewcomerCouponQueryRequest();
            // Reads the city code from RegionHolder.a() at call time, so the query follows the
            // city in effect when it is made.
            request.cityCode = RegionHolder.a().cityCode;
            // Both flags are always true here, asking the query for fCodes and shows along with
            // the coupon data.
            request.needFCodes = true;
            request.needShows = true;
            request.subscribe(this, new CouponQueryCallback(this, liveData));
            return liveData;
        }
    }
}
