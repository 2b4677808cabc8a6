/*
 * Caches vendor checks for Huawei and Honor devices. The brand test and the two posture-sensor
 * checks each run only once, on the first call, and the public functions return the stored result.
 */
package com.alibaba.pictures.bricks.util

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import unnamed.AppEnvironment
import unnamed.PostureSensorChecker
import java.util.Locale

private val huaweiOrHonorLazy by lazy {
    try {
        val lowerCase = Build.getBRAND().lowercase(Locale.ROOT)
        lowerCase == "huawei" || lowerCase == "honor"
    } catch (ex: Exception) {
        ex.printStackTrace()
        false
    }
}

private val hwFoldDeviceLazy by lazy {
    // The application must be available by the time of the first call.
    PostureSensorChecker.isHuaweiPostureSensor(AppEnvironment.instance.application)
}

private val honorFoldDeviceLazy by lazy {
    PostureSensorChecker.isHonorPostureSensor(AppEnvironment.instance.application)
}

fun isHWFoldDevice(): Boolean {
    return hwFoldDeviceLazy
}

fun isHonorFoldDevice(): Boolean {
    return honorFoldDeviceLazy
}

fun isHuaweiOrHonor(): Boolean {
    return huaweiOrHonorLazy
}
