package com.alibaba.pictures.bricks.channel.bridge

/** Answer of a business request made through the bridge. */
interface OnBizListener<T> {
    fun onBizSuccess(result: T)

    fun onBizFail(errorCode: String?, errorMsg: String?)
}
