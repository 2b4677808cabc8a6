/*
 * Starts the APM library, caches the device level that APM sends to a listener, and publishes that
 * level and a stored device score as global UT analytics properties. init5 must run first so the
 * listener can fill the cached level. Until it does, or while the level is still unknown,
 * getDeviceLevel2 asks APMServer directly. The score is read from ApmEvaluatorStore on first use
 * and kept once it is non-negative. updateDeviceData asks the evaluator to refresh, rethrowing
 * failures only in debuggable builds.
 */
@file:JvmName("DeviceLevelTracker")

package unnamed

import android.app.Application
import com.taobao.movie.android.sdk.infrastructure.apm.MovieDeviceNetFetcher
import com.taobao.movie.appinfo.MovieAppInfo
import com.ut.mini.UTAnalytics
import com.youku.arch.apm.APMServer
import com.youku.arch.apm.core.ApmInitializer
import com.youku.arch.apm.core.evaluator.DeviceEvaluator

/**
 * Written only by onDeviceLevelEvaluated, and null until the first evaluation arrives.
 */
private var deviceLevel: DeviceEvaluator.DeviceLevel? = null

private fun onDeviceLevelEvaluated(evaluator: DeviceEvaluator.Evaluator) {
    LogUtils.d("ykApm", "device listener: ${evaluator.level.name}")
    deviceLevel = evaluator.level
}


fun init5(application: Application) {
    ApmInitializer()
        .bindNetFetcher(MovieDeviceNetFetcher())
        .setDebug(MovieAppInfo.getInstance().isDebuggable)
        .init(application)
    addDeviceLevelListener(::onDeviceLevelEvaluated)
}

fun addDeviceLevelListener(listener: DeviceEvaluator.DeviceLevelListener?) {
    APMServer.registerLevelListener(listener)
}


fun getDeviceLevel2(): DeviceEvaluator.DeviceLevel {
    if (deviceLevel == null || deviceLevel == DeviceEvaluator.DeviceLevel.DEVICE_LEVEL_UN_KNOW) {
        return APMServer.getDeviceLevel()
    }
    return deviceLevel!!
}

fun reportDeviceLevel(deviceLevel: DeviceEvaluator.DeviceLevel) {
    UTAnalytics.getInstance().defaultTracker.setGlobalProperty("device_level", deviceLevel.name)
    UTAnalytics.getInstance().defaultTracker.setGlobalProperty(
        "device_score",
        "${getDeviceScore()}"
    )
    // Also sends a UT event named after the level, after both global properties are set.
    UtTracker.event().add(deviceLevel.name).commit()
}


private var deviceScore: Int? = null

// Reads the locally stored score once and caches it until a valid value is found
private fun getDeviceScore(): Int {
    if (deviceScore == null || deviceScore!! < 0) {
        // With no stored value this falls back to UN_KNOW's code, and if that code is negative the
        // store is read again on the next call.
        deviceScore = ApmEvaluatorStore.getInt(
            "ykapm_local_device_score",
            DeviceEvaluator.Status.UN_KNOW.code
        )
    }
    return deviceScore!!
}

fun updateDeviceData() {
    try {
        DeviceEvaluator.instance.updateData()
    } catch (e: Exception) {
        if (MovieAppInfo.getInstance().isDebuggable) {
            throw e
        }
        e.printStackTrace()
    }

}
