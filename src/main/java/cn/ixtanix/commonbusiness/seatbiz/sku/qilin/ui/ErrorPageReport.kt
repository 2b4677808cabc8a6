package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui

import android.app.Activity
import android.os.Bundle
import com.alibaba.pictures.picturesbiz.NavUri
import unnamed.NavigatorProxy

/**
 * The "report" button of a page's error view: opens the feedback page with what failed (the error
 * code and message, the API that answered them) and the page's own data (item id, name ...).
 */
class ErrorPageReport(
    private val activity: Activity,
    private val errorCode: String?,
    private val errorMsg: String?,
    private val apiName: String?,
    private val data: Bundle?
) {

    fun report() {
        val bundle = Bundle(data ?: Bundle())
        bundle.putString("errorCode", errorCode)
        bundle.putString("errorMsg", errorMsg)
        bundle.putString("apiName", apiName)
        NavigatorProxy.handleUri(activity, NavUri.fromHost("feedback").build(), bundle)
    }
}
