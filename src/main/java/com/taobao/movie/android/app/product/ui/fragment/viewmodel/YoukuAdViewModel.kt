/*
 * Loads an ad payload for the given advTypes string through RequestDispatcher and publishes the
 * outcome on two LiveData fields: the YoukuAdMo on success, or an error text on failure.
 */
package com.taobao.movie.android.app.product.ui.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.profile.biz.motp.request.YoukuAdRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.integration.profile.model.YoukuAdMo
import unnamed.RequestDispatcher

public class YoukuAdViewModel :BaseViewModel() {
    public var youkuAdLiveData = MutableLiveData<YoukuAdMo>()
    public var errorMsgLiveData = MutableLiveData<String>()

    /**
     * 获取优酷广告消息
     */
    public fun getYoukuAdvertise(advTypes:String){
        val request = YoukuAdRequest()
        request.advTypes = advTypes
        RequestDispatcher.request(request, this).doOnKTSuccess {
            // Both callbacks use setValue, which LiveData accepts only on the main thread.
            youkuAdLiveData.value = it
        }.doOnKTFail{
            // When the failure has a null message, the fixed fallback text is posted instead, so
            // this branch never posts null.
            errorMsgLiveData.value = it.message?:"系统异常，请稍后再试"
        }
    }
}
