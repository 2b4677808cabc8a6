/*
 * Keeps the SMS marketing opt-in state in the smsPushStatus LiveData, which observers read.
 * fetchSmsPush loads the server's on and off lists and maps the SMS_MARKETING entry to true or
 * false. updateSmsPush sends that same flag in either the on or the off field. On success it
 * publishes the requested value; on failure it shows a toast and publishes the opposite value.
 */
package com.taobao.movie.android.app.settings.privacy.viewmodel

import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.settings.privacy.request.SmsPushStatusGetRequest
import com.taobao.movie.android.app.settings.privacy.request.SmsPushStatusSetRequest
import com.taobao.movie.android.arch.BaseViewModel
import unnamed.RequestDispatcher
import unnamed.ToastHelper

class SmsSettingViewModel : BaseViewModel() {

    // 短信推送，设置的值
    val SMS_FLAG_VALUE = "SMS_MARKETING"

    var smsPushStatus: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * 获取短信推送状态
     */
    fun fetchSmsPush() {
        // If the flag is in neither list, the LiveData keeps its old value. If it is in both, the
        // off loop runs last, so false wins. For example, on=["SMS_MARKETING"] with off=null
        // publishes true.
        RequestDispatcher.dispatch(SmsPushStatusGetRequest(),this)
            .doOnKTSuccess {
                val on = it.on
                if (on != null) {
                    for (s in on) {
                        if (s == SMS_FLAG_VALUE) {
                            smsPushStatus.value = true
                        }
                    }
                }
                val off = it.off
                if (off != null) {
                    for (s in off) {
                        if (s == SMS_FLAG_VALUE) {
                            smsPushStatus.value = false
                        }
                    }
                }
            }.doOnKTFail {
                // A failed fetch is published as off.
                smsPushStatus.value = false
            }
    }


    /**
     * 设置短信推送
     */
    fun updateSmsPush(isOn : Boolean){
        val setRequsest = SmsPushStatusSetRequest()
        // Each request carries the flag in exactly one of on or off, never both.
        if (isOn) {
            setRequsest.on = SMS_FLAG_VALUE
        } else {
            setRequsest.off = SMS_FLAG_VALUE
        }

        RequestDispatcher.dispatch(setRequsest, this)
            .doOnKTSuccess {
                smsPushStatus.value = isOn
            }.doOnKTFail {
                ToastHelper.showToast(0, "设置失败请重试！", false)
                // On failure, observers get the value opposite to the one requested.
                smsPushStatus.value = !isOn
            }
    }

}
