/*
 * Runs app startup for the ACCS and Agoo components that AppStartupManager coordinates. init first
 * branches on whether this is the main process, registers a config provider, service delegate,
 * receiver and notify handler on AppStartupManager.instance, and only then calls start(). onResume
 * runs resume tasks in every process but foreground tasks only in the main process.
 * postAccsDebugEvent posts a DebugEvent stamped with minute and second to the default EventBus,
 * and only when a debug activity class can be loaded.
 */
package unnamed

import android.app.Application
import com.taobao.accs.utl.ForeBackManager
import com.taobao.accs.utl.OrangeAdapter
import com.taobao.movie.android.integration.orange.OrangeConstants
import com.taobao.movie.appinfo.MovieAppInfo
import de.greenrobot.event.EventBus
import java.util.Calendar

/**
 * 入口类
 */
object AppStartup {

    /**
     * 关闭 channel_register_receiver 配置
     */
    @JvmStatic
    fun setupChannelRegister() {
        // The register state is reset first, and then false is persisted for the
        // "channel_register_receiver" key through OrangeAdapter.
        AppStartupManager.resetChannelRegister()
        OrangeAdapter.saveConfigToSP(
            MovieAppInfo.getInstance().application,
            "channel_register_receiver", false
        )
    }
    @JvmStatic
    fun init(application: Application) {
        // In the main process the foreground/background manager is initialised; other processes
        // add the high-priority Orange key sets instead.
        if (isSameProcessName()) {
            ForeBackManager.getManager().initialize(application)
        } else {
            // 非主进程：注册高优先级 orange 配置
            AppEntry.getNotifyGroups().addOrangeKeySets(
                OrangeConstants.HIGH_PRIORITY_ORANGE_KEY_SETS)
        }
        // All four registrations happen before start() is called.
        val manager = AppStartupManager.instance
        manager.registerConfigProvider(MovieAccsConfigProvider())
        manager.registerServiceDelegate(AccsServiceDelegate())
        manager.registerReceiver(AgooReceiver())
        manager.registerNotifyHandler(AgooNotifyHandler())
        AppStartupManager.start()
    }

    @JvmStatic
    fun onResume() {
        AppStartupManager.onResumeTasks()
        if (isSameProcessName()) {
            // 启动前台任务
            AppStartupManager.startForegroundTasks()
        }
    }

    /**
     * Returns true only when the main process name is known and equals the current name; a null
     * main name yields false, so init takes the non-main branch.
     */
    private fun isSameProcessName(): Boolean {
        val currentProcessName = AppContextHolder2.currentProcessName()
        val mainProcessName = AppContextHolder2.mainProcessName()
        return mainProcessName != null && mainProcessName == currentProcessName
    }

    @JvmStatic
    fun postAccsDebugEvent(msg: String?) {
        var accsActivityClass: Class<*>? = null
        // Class.forName works as a presence check; on ClassNotFoundException the variable stays
        // null and the method returns without posting anything.
        try {
            accsActivityClass = Class.forName("com.taobao.movie.android.app.debug.accs.AccsActivity")
        } catch (e: ClassNotFoundException) {
            // ignore
        }
        if (accsActivityClass == null) {
            return
        }
        val dt: Calendar = Calendar.getInstance()
        val event = DebugEvent()
        // Fields are not zero-padded, so minute 5 and second 7 give "5:7".
        event.setTime("${dt.get(Calendar.MINUTE)}:${dt.get(Calendar.SECOND)}")
        event.setMessage(msg)
        EventBus.getDefault().post(event)
    }

    /**
     * toString joins time and message with a space; a field that was never set prints as "null".
     */
    class DebugEvent {
        private var time: String? = null
        private var message: String? = null

        fun setMessage(message: String?) {
            this.message = message
        }

        fun setTime(time: String?) {
            this.time = time
        }

        override fun toString(): String {
            return "$time $message"
        }
    }
}
