/*
 * Adapts an IOnCallbackListener for abilities, passing each success or failure result straight to
 * it.
 */
package com.alibaba.ability.callback

import com.alibaba.ability.MegaUtils
import unnamed.AbilityResult
import unnamed.ApiError
import unnamed.ParamsInfo

open class AbilityCallback(private val listener: IOnCallbackListener) {

    fun dispatchSuccess(result: ApiError) {
        listener.onCallback(result)
    }

    fun dispatchFailure(result: ParamsInfo) {
        listener.onCallback(result)
    }

    /**
     * When the object is collected, it posts AbilityResult(99) to the listener through the
     * main-thread Handler, because a delay of -1 never runs inline.
     */
    protected fun finalize() {
        MegaUtils.runOnMain(object : Runnable {
            override fun run() {
                listener?.onCallback(AbilityResult(99))
            }
        }, -1L)
    }
}
