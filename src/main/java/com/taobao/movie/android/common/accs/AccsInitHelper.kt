/*
 * Configures and starts the push stack through PushAgent: initPushAgent and initAccs set it up,
 * and startPushAgent starts it. The work differs between the main process and the others, which is
 * decided by comparing the process name with the package name. sendAccsDebugEvent posts an
 * AccsDebugData to EventBus only when the debug activity class can be loaded.
 */
package com.taobao.movie.android.common.accs

import android.app.Application
import com.alibaba.pictures.accs.PushAgent
import com.taobao.accs.utl.ForeBackManager
import com.taobao.accs.utl.OrangeAdapter
import com.taobao.movie.android.common.agoo.AgooServiceDelegate
import com.taobao.movie.android.common.agoo.NotifyActionHandler
import com.taobao.movie.android.integration.orange.OrangeConstants
import com.taobao.movie.appinfo.MovieAppInfo
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy
import de.greenrobot.event.EventBus
import unnamed.AppEntry
import java.util.Calendar
import kotlin.jvm.JvmStatic

/**
 * Accs初始化(Service注册)、启动(Service启动)
 */
object AccsInitHelper {
    @JvmStatic
    fun initPushAgent() {
        PushAgent.init()
        OrangeAdapter.saveConfigToSP(MovieAppInfo.getInstance().getContext(),
                "channel_register_receiver",
                false)
    }

    @JvmStatic
    fun initAccs(application: Application) {
        // Processes other than the main one skip ForeBackManager and instead set the high-priority
        // Orange keys on the notify groups.
        if (isMainProcess()) {
            // 这里只初始化ForeBackManager,并不是初始化ACCS
            ForeBackManager.getManager().initialize(application)
        } else {
            AppEntry.getNotifyGroups().setHighPriorityKeys(OrangeConstants.HIGH_PRIORITY_ORANGE_KEY_SETS)
        }
        // The config provider and delegates are set before PushAgent.initAccs() is called.
        PushAgent.setConfigProvider(AccsConfigProvider())
        PushAgent.setAccsServiceDelegate(AccsServiceDelegate())
        PushAgent.setAgooServiceDelegate(AgooServiceDelegate())
        PushAgent.setNotifyActionHandler(NotifyActionHandler())

        PushAgent.initAccs()
    }

    /** The same as initAccs (the pre-launch step); the callers then start ACCS and Agoo again. */
    @JvmStatic
    fun init(application: Application) {
        initAccs(application)
    }

    @JvmStatic
    fun startPushAgent() {
        // startAccs() runs in every process, and registerAgoo() only in the main one.
        PushAgent.startAccs()
        if (isMainProcess()) {
            PushAgent.registerAgoo()
        }
    }

    /**
     * 是否在主进程
     */
    private fun isMainProcess(): Boolean {
        val packageName = AppInfoProviderProxy.getPackageName()
        // A null process name counts as not the main process.
        return AppInfoProviderProxy.getCurrentProcessName()?.run { this == packageName }
                ?: false
    }

    //region Accs debug
    @JvmStatic
    fun sendAccsDebugEvent(message: String?) {
        var clazz: Class<*>? = null
        try {
            // A ClassNotFoundException leaves clazz null, so nothing is posted; the class is used
            // only as a presence check.
            clazz = Class.forName("com.taobao.movie.android.app.debug.accs.AccsActivity")
        } catch (ignore: ClassNotFoundException) {
            //release包无accsActivity
        }
        clazz?.run {
            val mCalendar = Calendar.getInstance()
            EventBus
                    .getDefault()
                    .post(AccsDebugData().apply {
                        // Minute and second without zero padding, so 5:07 shows as "5:7".
                        setTime("${mCalendar.get(Calendar.MINUTE)}:${mCalendar.get(Calendar.SECOND)}")
                        setMessage(message)
                    })
        }
    }

    @Suppress("unused")
    class AccsDebugData {
        private var time: String? = null
        private var message: String? = null
        fun setMessage(message: String?) {
            this.message = message
        }

        fun setTime(time: String?) {
            this.time = time
        }

        /**
         * Unset fields print as "null", for example "5:7 null".
         */
        override fun toString(): String {
            return "$time $message"
        }
    }
    //endregion
}
