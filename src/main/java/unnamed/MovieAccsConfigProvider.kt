/*
 * Supplies ACCS configuration mostly from the MovieAppInfo singleton. The service map is filled
 * once in init, while every other getter reads MovieAppInfo again on each call. The channel host,
 * in-app host and env mode all switch on envMode2 the same way: TEST, PREPARE, or release for any
 * other value. A change to the environment after construction therefore shows up in hosts and env
 * mode but never in the service map.
 */
package unnamed

import android.content.Context
import com.alibaba.pictures.accs.ACCSEnvMode
import com.alibaba.pictures.accs.IACCSConfigProvider
import com.alibaba.pictures.accs.MoiveAccsService
import com.taobao.movie.android.business.R
import com.taobao.movie.android.common.accs.AccsTLogService
import com.taobao.movie.android.common.accs.ChatAccsService
import com.taobao.movie.appinfo.MovieAppInfo
import mtopsdk.mtop.domain.EnvModeEnum
import org.android.agoo.accs.AgooService

class MovieAccsConfigProvider : IACCSConfigProvider {
    /**
     * Maps service ids to fully qualified class names; some names come from class references and
     * others are plain string literals, so those classes are not referenced at compile time.
     */
    private val serviceMap: HashMap<String,String> = HashMap()

    init {
        serviceMap["motu-remote"] = AccsTLogService::class.java.name
        // The three agoo keys all map to the same AgooService class.
        serviceMap["agooSend"] = AgooService::class.java.name
        serviceMap["agooAck"] = AgooService::class.java.name
        serviceMap["agooTokenReport"] = AgooService::class.java.name
        serviceMap["powermsg"] = "com.taobao.tao.messagekit.base.AccsReceiverService"
        serviceMap["pmmonitor"] = "com.taobao.taobao.powermsg.taobao.mkt.AccsReceiverService"

        serviceMap["tfmovie-accs"] = MoiveAccsService::class.java.name
        serviceMap["tfchat-accs"] = ChatAccsService::class.java.name
        serviceMap["orange"] = "com.taobao.orange.accssupport.OrangeAccsService"

        // Debuggable is checked only once, at construction, so the mock service entry is never
        // added or removed afterwards.
        if(MovieAppInfo.getInstance().isDebuggable){
            serviceMap["damaiAccsService"] = "com.taobao.movie.android.app.debug.accs.MockAccsService"
        }
    }


    override fun getAccsServiceMap(): HashMap<String, String>? {
        // Returns the field itself rather than a copy, so a caller's changes are visible to every
        // later call.
        return serviceMap
    }

    override fun getAppIconRes(): Int? {
        return R.drawable.movie_icon
    }

    override fun getAppKey(): String {
        return MovieAppInfo.getInstance().appKey
    }

    override fun getAppTinyIconRes(): Int? {
        return R.drawable.icon_onion_head
    }

    override fun getChannelHost(): String {
        // Any mode other than TEST or PREPARE gets the release host; keep these branches in line
        // with getEnvMode and getInAppHost.
        return when (MovieAppInfo.getInstance().envMode2) {
            EnvModeEnum.TEST -> {
                "channel-test.example"
            }
            EnvModeEnum.PREPARE -> {
                "channel-pre.example"
            }
            else -> {
                "channel.example"
            }
        }
    }

    override fun getContext(): Context {
        return MovieAppInfo.getInstance().application
    }



    override fun getEnvMode(): ACCSEnvMode {
        // Maps onto ACCSEnvMode with the same three-way split as the hosts, so host and env mode
        // always agree.
        return when (MovieAppInfo.getInstance().envMode2) {
            EnvModeEnum.TEST -> {
                ACCSEnvMode.TEST
            }
            EnvModeEnum.PREPARE -> {
                ACCSEnvMode.PRE
            }
            else -> {
                ACCSEnvMode.RELEASE
            }
        }
    }

    override fun getInAppHost(): String {
        return when (MovieAppInfo.getInstance().envMode2) {
            EnvModeEnum.TEST -> {
                "inapp-test.example"
            }
            EnvModeEnum.PREPARE -> {
                "inapp-pre.example"
            }
            else -> {
                "inapp.example"
            }
        }
    }

    override fun getTTid(): String {
        return MovieAppInfo.getInstance().ttid
    }

    override fun getUserId(): String? {
        // The user id is the sid from loginInfo2, and it may be null.
        return MovieAppInfo.getInstance().loginInfo2.sid
    }

    override fun isDebuggable(): Boolean {
        return MovieAppInfo.getInstance().isDebuggable
    }

    override fun getAgooMsgReceiveServiceName(): String? {
        return null
    }
}
