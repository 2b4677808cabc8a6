package com.alibaba.ability.callback

import unnamed.ParamsHolder

/**
 * Ability Center使用的异步回调
 */
fun interface IOnCallbackListener {
    /**
     * OnCallback方法
     * @param result 本次执行的结果，不可能为NULL
     */
    fun onCallback(result: ParamsHolder)
}
