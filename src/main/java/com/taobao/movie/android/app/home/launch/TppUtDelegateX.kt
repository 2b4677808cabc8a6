/*
 * Initializes UT analytics during launch, between onStage and onStageStart. UTIniterTask runs
 * first. In debug builds, UTDebugMgr.init is then looked up by reflection and called with the
 * application, app key, app version and an environment code from getEnvModeCode. If reflection
 * fails with one of the three caught kinds, the failure is logged and printed, and onStageStart is
 * still reached. The static $surgeonFlag hook is checked with index "2" for the whole method, "3"
 * for the debug step alone and "4" for the environment code.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import android.content.Context
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.util.hack.HackHandleThrowable
import com.alibaba.pictures.cornerstone.util.hack.HackUtils
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.inittask.uttask.UTIniterTask
import com.taobao.movie.appinfo.MovieAppInfo
import java.lang.reflect.InvocationTargetException
import me.ele.altriax.launcher.biz.bridge.delegate.TppUtDelegate
import mtopsdk.mtop.domain.EnvModeEnum

class TppUtDelegateX(private val applicationX: Application) : ApplicationContextDelegate(applicationX), TppUtDelegate {
    override fun initUt() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }
        onStage("TppUtDelegateX")
        UTIniterTask().initUt(applicationX)

        val debugSurgeon = `$surgeonFlag`
        // Unlike index "2", a hook for "3" replaces only the debug-manager step, and onStageStart
        // still runs afterwards.
        if (InstrumentAPI.support(debugSurgeon, "3")) {
            debugSurgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this))
        } else if (MovieAppInfo.getInstance().isDebug) {
            // 通过反射初始化 UTDebugMgr
            try {
                // Loaded by name at run time; if the class is absent, ClassNotFoundException is
                // caught below.
                val utDebugMgrClass: Class<*> =
                    Class.forName("com.ut.mini.debug.UTDebugMgr")
                // The signature looked up is (Context, String, String, String), which matches the
                // four arguments passed to invoke below.
                val init: HackUtils.HackedMethod =
                    HackUtils.findHackedMethod(
                        utDebugMgrClass,
                        "init",
                        Context::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java
                    )
                // The null receiver invokes init as a static method. An exception thrown inside
                // init arrives wrapped as InvocationTargetException.
                init.invoke(
                    null,
                    application,
                    MovieAppInfo.getInstance().appKey,
                    MovieAppInfo.getInstance().appVersion,
                    getEnvModeCode()
                )
                Cornerstone.getLogProxy().w("UTDebugMgr", "init success")
            } catch (e: HackHandleThrowable) {
                Cornerstone.getLogProxy().w("UTDebugMgr", e.message)
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                Cornerstone.getLogProxy().w("UTDebugMgr", e.message)
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                Cornerstone.getLogProxy().w("UTDebugMgr", e.message)
                e.printStackTrace()
            }
        }

        onStageStart()
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * Builds the environment code for UTDebugMgr. For example, a PREPARE build gives "1", and
         * any mode not listed, null included, gives "-1". Hook index "4" gets an empty argument
         * array because no instance exists in the companion.
         */
        private fun getEnvModeCode(): String {
            return when (InstrumentAPI.support(`$surgeonFlag`, "4")) {
                true -> `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf<Any?>()) as String
                else -> when (MovieAppInfo.getInstance().envMode) {

                    EnvModeEnum.ONLINE -> "0"
                    EnvModeEnum.PREPARE -> "1"
                    EnvModeEnum.TEST -> "2"
                    else -> "-1"
                }
            }
        }
    }
}
