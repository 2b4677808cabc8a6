/*
 * Receives the success or failure of an SO library install, and supplies extra fields for
 * reporting.
 */
package com.taobao.movie.android.sdk.infrastructure.solid.listener

interface SoInstallListener {

    fun onInstallSuccess()

    fun onInstallFail(numCode: String?, errorMsg: String?)

    /**
     * 埋点上报携带的拓展字段
     */
    fun alarmExtraMap(): MutableMap<String, String>?
}
