/*
 * Supplies the ACCS push SDK with its setup: app identity from MovieAppInfo, a fixed map from
 * service ids to handler class names, and hosts and env mode chosen by the current mtop
 * environment. The map is built once, but each env-dependent getter reads the environment on every
 * call, so hosts follow a later env switch while the map does not.
 */
package com.taobao.movie.android.common.accs

import android.content.Context
import com.alibaba.pictures.accs.ACCSEnvMode
import com.alibaba.pictures.accs.IACCSConfigProvider
import com.alibaba.pictures.accs.MoiveAccsService
import com.taobao.movie.android.business.R
import com.taobao.movie.appinfo.MovieAppInfo
import mtopsdk.mtop.domain.EnvModeEnum
import org.android.agoo.accs.AgooService

class AccsConfigProvider : IACCSConfigProvider {

    private val releaseInAppHost: String = "inapp.release.example"
    private val releaseChannelHost: String = "channel.release.example"

    private val testInAppHost: String = "inapp.test.example"
    private val testChannelHost: String = "channel.test.example"

    private val preInAppHost: String = "inapp.pre.example"
    private val preChannelHost: String = "channel.pre.example"

    /**
     * Maps each service id to the fully qualified class name of its handler; some entries are
     * string literals rather than class references.
     */
    private val accsServiceMap: HashMap<String, String>

    init {
        accsServiceMap = hashMapOf<String, String>().apply {
            put("motu-remote", AccsTLogService::class.java.name)
            put("agooSend", AgooService::class.java.name)
            put("agooAck", AgooService::class.java.name)
            put("agooTokenReport", AgooService::class.java.name)
            put("powermsg", "com.taobao.tao.messagekit.base.AccsReceiverService")
            put("pmmonitor", "com.taobao.taobao.powermsg.taobao.mkt.AccsReceiverService")
            put("tfmovie-accs", MoiveAccsService::class.java.name)
            put("tfchat-accs", ChatAccsService::class.java.name)
            // orange标准接口
            put("orange", "com.taobao.orange.accssupport.OrangeAccsService")
            // The mock service is added only while isDebuggable() is true. The map is built once,
            // at construction.
            if (MovieAppInfo.getInstance().isDebuggable()) {
                // 仅调试包注册
                put("damaiAccsService", "com.taobao.movie.android.app.debug.accs.MockAccsService")
            }
        }
    }

    /**
     * Returns the same map instance on every call, so changes a caller makes persist.
     */
    override fun getAccsServiceMap(): HashMap<String, String> = accsServiceMap

    override fun getContext(): Context = MovieAppInfo.getInstance().getContext()

    override fun getAppKey(): String = MovieAppInfo.getInstance().getAppKey()

    override fun getTTid(): String = MovieAppInfo.getInstance().getTtid()

    override fun isDebuggable(): Boolean = MovieAppInfo.getInstance().isDebuggable()

    override fun getEnvMode(): ACCSEnvMode {
        // TEST and PREPARE map to their own ACCS modes, and any other value falls to RELEASE; the
        // host getters below follow the same three-way split.
        return when (MovieAppInfo.getInstance().getEnvMode()) {
            EnvModeEnum.TEST -> ACCSEnvMode.TEST
            EnvModeEnum.PREPARE -> ACCSEnvMode.PRE
            else -> ACCSEnvMode.RELEASE
        }
    }

    override fun getInAppHost(): String {
        return when (MovieAppInfo.getInstance().getEnvMode()) {
            EnvModeEnum.TEST -> testInAppHost
            EnvModeEnum.PREPARE -> preInAppHost
            else -> releaseInAppHost
        }
    }

    override fun getChannelHost(): String {
        return when (MovieAppInfo.getInstance().getEnvMode()) {
            EnvModeEnum.TEST -> testChannelHost
            EnvModeEnum.PREPARE -> preChannelHost
            else -> releaseChannelHost
        }
    }

    /**
     * Returns null rather than naming a receive service.
     */
    override fun getAgooMsgReceiveServiceName(): String? = null

    override fun getUserId(): String? = MovieAppInfo.getInstance().getUserId()

    override fun getAppIconRes(): Int = R.drawable.movie_icon

    override fun getAppTinyIconRes(): Int = R.drawable.icon_onion_head
}
