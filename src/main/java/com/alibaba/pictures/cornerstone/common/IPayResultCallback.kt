package com.alibaba.pictures.cornerstone.common

import android.content.Context
import android.os.Bundle

/** The outcome of a payment started through the navigator. */
interface IPayResultCallback {
    fun onSuccess(context: Context?, method: String?, msg: String?, appId: String?, token: String?, extension: Bundle?)
    fun onFail(context: Context?, method: String?, msg: String?, appId: String?, failCode: String?, extension: Bundle?)
}
