/*
 * Sets up crash protection in two steps. init stores the config once and runs a reflection unseal
 * check, keeping its result. install acts only after init and only once: it sends that result as
 * an event, stops unless the check succeeded, then turns on the Choreographer hook and the view
 * traversal hook as the config allows. The traversal hook passes caught errors to
 * handleSyncBarrierError, which reports sync barrier token errors and rethrows every other error.
 */
package com.taobao.movie.android.crashbandage

import android.content.Context
import com.alibaba.pictures.ut.DogCat
import com.taobao.movie.android.crashbandage.reflection.FreeReflection
import com.taobao.movie.android.crashbandage.reflection.FreeReflectionResult
import com.taobao.movie.android.crashbandage.traversal.TraversalLog
import com.taobao.movie.android.crashbandage.traversal.ViewTraversalCompat
import com.taobao.movie.android.crashbandage.unsafe.ChoreographerHack
import com.taobao.movie.android.sdk.infrastructure.monitor.reportWithExtra

object CrashBandage {

    class Config {

        /**
         * 全局开关
         */
        var enableHook = true

        var enableUnsafeHook = true

        var enableChoreographerHack = true

        var enableViewTraversalHook = true

        override fun toString(): String {
            return "Config(enableHook=$enableHook" +
                    ", enableUnsafeHook=$enableUnsafeHook" +
                    ", enableChoreographerHack=$enableChoreographerHack" +
                    ", enableViewTraversalHook=$enableViewTraversalHook)"
        }
    }

    private var reflectionResult: FreeReflectionResult? = null

    private var config: Config? = null

    @Volatile
    private var initialized = false // 确保只初始化一次

    @Volatile
    private var installed = false // 确保一次安装

    /**
     * When init got no config, a new default Config with every switch on is returned each time; it
     * is not stored, so setting its fields has no effect on later calls.
     */
    fun getConfig(): Config {
        return config ?: Config()
    }

    @Synchronized
    fun init(context: Context, config: Config? = null) {
        // init is synchronized, so this check and the flag update happen together; a later call
        // with a different config is ignored.
        if (initialized) {
            return
        }

        this.config = config

        unsealReflection(context)

        // Set only after unsealReflection, so install always finds a stored result.
        initialized = true
    }

    fun install() {
        // Called before init, install does nothing, and nothing is queued for later, so init must
        // run first.
        if (initialized && !installed) {

            TraversalLog.logInfo("install")

            installed = true

            TraversalLog.logInfo("unsealReflection result: $reflectionResult")

            val dogCat = DogCat.instance.customEvent()
                .eventName("UnsealResult")
                .property("result", reflectionResult?.name)
                .property("isSuccess", reflectionResult?.isSuccess.toString())
            dogCat.send()

            // A null result counts as failure too; with NOT_ALLOWED, install returns here without
            // hooking and without the failure report.
            if (reflectionResult?.isSuccess != true) {
                TraversalLog.logInfo("install failed")
                // 主动关闭时无需上报
                if (reflectionResult != FreeReflectionResult.NOT_ALLOWED) {
                    "2300006".reportWithExtra("Unseal reflection failed, result: $reflectionResult")
                }
                return
            }

            if (getConfig().enableChoreographerHack) {
                ChoreographerHack.hookChoreographer()
            }

            if (getConfig().enableViewTraversalHook) {
                ViewTraversalCompat.install(::handleSyncBarrierError)
            }
        }
    }

    private fun handleSyncBarrierError(throwable: Throwable) {
        // Matches on the message text. Any other throwable is wrapped and rethrown, so the crash
        // still happens.
        if (throwable.localizedMessage?.contains("barrier token has not been posted or has already been removed") == true) {
            TraversalLog.logInfo("hit sync barrier illegal state error!!")
            val extra = mutableMapOf<String, String>().also {
                it["stackTrace"] = throwable.stackTraceToString()
            }
            "2300005".reportWithExtra(
                "The specified message queue synchronization barrier token has not been posted or has already been removed.",
                extra
            )
        } else {
            throw RuntimeException(throwable)
        }
    }

    @Synchronized
    private fun unsealReflection(context: Context) {
        // With enableHook off, detection is skipped and NOT_ALLOWED is stored, which makes install
        // skip both hooks.
        if (!getConfig().enableHook) {
            TraversalLog.logInfo("unsealReflection disabled")
            reflectionResult = FreeReflectionResult.NOT_ALLOWED
            return
        }

        reflectionResult = FreeReflection.detectHookResult(context)
    }
}
