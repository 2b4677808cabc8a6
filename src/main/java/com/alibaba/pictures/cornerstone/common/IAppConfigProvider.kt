/*
 * Declares a configuration source: CDN addresses, the pioneer switch, keyed config values, and
 * actions reporting through OnActionResult.
 */
package com.alibaba.pictures.cornerstone.common

interface IAppConfigProvider {
    fun getCDNAddress(): String
    fun getOSSCDNAddress(): String

    //开拍开关接口
    fun getIsPioneerOpen(): Boolean
    fun updatePioneerSwitch(isOpen: Boolean)

    fun doAction(action: String, params: Any?, onResult: OnActionResult?)
    fun getConfigValueBy(key: String?): String?
    fun getAsac():String?

}
