package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.EnvMode
import com.alibaba.pictures.cornerstone.common.IAppConfigProvider
import com.alibaba.pictures.cornerstone.protocol.IAppInfo
import com.taobao.movie.appinfo.MovieAppInfo

/**
 * The app's own answers to IAppInfo, read from MovieAppInfo and the installed package. Subclasses
 * override what the host app knows better (top activity, config provider, keyed values).
 */
open class BaseBridge : IAppInfo {

    /** No keyed value is known here. */
    override fun getValueByType(type: String, param: Any?): Any? = null

    override fun getAppContext(): Context = getApplication()

    /** The application that Cornerstone holds: set first at start, before any service asks for it. */
    override fun getApplication(): Application = Cornerstone.application

    override fun getAppName(): String {
        val app = getApplication()
        return app.applicationInfo.loadLabel(app.packageManager).toString()
    }

    /** This app is the TPP client. */
    override fun getAppClientName(): String = APPClient.TPP.clientName

    override fun getChannelId(): String? = MovieAppInfo.getInstance().channel2

    override fun getPackageName(): String? = getApplication().packageName

    override fun getVersionCode(): Int? = try {
        val app = getApplication()
        app.packageManager.getPackageInfo(app.packageName, 0).versionCode
    } catch (e: Exception) {
        null
    }

    override fun getVersionName(): String? = MovieAppInfo.getInstance().productVersion2

    override fun getTTID(): String? = MovieAppInfo.getInstance().channel2

    override fun getAppKey(): String? = MovieAppInfo.getInstance().appKey

    override fun debugable(): Boolean = MovieAppInfo.getInstance().isDebuggable

    override fun isPreInstall(): Boolean = false

    override fun getTopActivity(): Activity? = MovieAppInfo.getInstance().resumedActivity

    /** The mtop env mode of the same name; ONLINE when it has none. */
    override fun getEnv(): EnvMode = try {
        EnvMode.valueOf(MovieAppInfo.getInstance().envMode2.name)
    } catch (e: Exception) {
        EnvMode.ONLINE
    }

    override fun isFullApp(): Boolean = true

    override fun isFromInside(): Boolean? = false

    override fun isHomePageFront(needMainTabJudge: Boolean?): Boolean = false

    override fun getAppConfigProvider(): IAppConfigProvider? = null
}
