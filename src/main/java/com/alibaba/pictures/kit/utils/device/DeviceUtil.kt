/*
 * Device checks that are each computed once, on first call, and then cached through Kotlin lazy,
 * which synchronizes the first computation by default. The brand check lowercases the build brand
 * and matches it against two names. The fold checks use the application from AppEntry, so that
 * must be ready before the first call.
 */
package com.alibaba.pictures.kit.utils.device

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import unnamed.AppEntry
import unnamed.PostureSensorSupport

private val huaweiOrHonorLazy = lazy {
    try {
        Build.getBRAND().lowercase().let {
            it == "huawei" || it == "honor"
        }
    } catch (e: Exception) {
        // Any failure while reading the brand is printed and counts as no match.
        e.printStackTrace()
        false
    }
}

private val hwFoldLazy = lazy {
    PostureSensorSupport.isHuaweiPostureSensor(
        AppEntry.appEntry.application
    )
}

private val honorFoldLazy = lazy {
    PostureSensorSupport.isHonorPostureSensor(
        AppEntry.appEntry.application
    )

}

/**
 * 是否是华为的折叠屏手机
 */
fun isHWFoldDevice(): Boolean {
    return hwFoldLazy.value
}

/**
 * 是否是荣耀的折叠屏手机
 */
fun isHonorFoldDevice(): Boolean {
    return honorFoldLazy.value
}

fun isHuaweiOrHonor(): Boolean {
    return huaweiOrHonorLazy.value
}
