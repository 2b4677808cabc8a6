/*
 * Connects the APM device evaluator to the app and exposes the device level and score it produces.
 * initApm must run first: it initializes APM with the movie net fetcher and registers a listener
 * that caches each reported level in currentDeviceLevel. getDeviceLevel prefers that cached level
 * and asks APMServer while it is absent or unknown. reportDeviceLevel copies the level and the
 * locally stored score into UT global properties and DogCat global params.
 */
package com.taobao.movie.android.sdk.infrastructure.apm

import android.app.Application
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.appinfo.MovieAppInfo
import com.ut.mini.UTAnalytics
import com.youku.arch.apm.APMServer
import com.youku.arch.apm.core.ApmInitializer
import com.youku.arch.apm.core.evaluator.DeviceEvaluator
import com.youku.arch.apm.utils.PrefUtils

fun initApm(application: Application) {
    ApmInitializer()
        .bindNetFetcher(MovieDeviceNetFetcher())
        .setDebug(MovieAppInfo.getOrCreate(application).isDebug())
        .init(application)

    registerDeviceLevelListener(DeviceEvaluator.DeviceLevelListener { evaluator ->
        LogUtil.logDebug("ykApm", "device listener: " + evaluator.level.name)
        currentDeviceLevel = evaluator.level
    })
}

fun registerDeviceLevelListener(listener: DeviceEvaluator.DeviceLevelListener?) {
    APMServer.addDeviceLevelListener(listener)
}

fun getDeviceLevel(): DeviceEvaluator.DeviceLevel {
    // A listener level of DEVICE_LEVEL_UN_KNOW counts as no level, so each call goes to APMServer
    // until a known level arrives.
    return if (currentDeviceLevel != null && currentDeviceLevel != DeviceEvaluator.DeviceLevel.DEVICE_LEVEL_UN_KNOW) {
        currentDeviceLevel!!
    } else APMServer.getDeviceLevel()
}

fun refreshDeviceData() {
    try {
        DeviceEvaluator.instance.updateData()
    } catch (e: Exception) {
        // Debug builds rethrow so evaluator failures surface. Release builds only print the stack
        // trace and keep running.
        if (MovieAppInfo.getInstance().isDebug()) {
            throw e
        }
        e.printStackTrace()
    }
}

fun reportDeviceLevel(deviceLevel: DeviceEvaluator.DeviceLevel) {
    UTAnalytics.getInstance().getDefaultTracker()
        .setGlobalProperty(KEY_DEVICE_LEVEL, deviceLevel.name)
    UTAnalytics.getInstance().getDefaultTracker()
        .setGlobalProperty(KEY_DEVICE_SCORE, "" + getLocalDeviceScore())
    DogCat.getGlobalParams().setDeviceLevel(deviceLevel.name).commit()
}

// Reads the stored score lazily and again while it is still negative
fun getLocalDeviceScore(): Int {
    if (localDeviceScore == null || localDeviceScore!! < 0) {
        localDeviceScore = PrefUtils.getInt(
            PREF_KEY_SCORE,
            DeviceEvaluator.Status.UN_KNOW.code
        )
    }
    return localDeviceScore!!
}

private const val KEY_DEVICE_SCORE = "device_score"
private const val KEY_DEVICE_LEVEL = "device_level"
private var localDeviceScore: Int? = null
private const val PREF_KEY_SCORE = "ykapm_local_device_score"
private var currentDeviceLevel: DeviceEvaluator.DeviceLevel? = null
