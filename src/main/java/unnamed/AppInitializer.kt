package unnamed

import android.app.Application
import android.text.TextUtils
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alipay.mobile.common.info.AppInfo
import com.taobao.movie.android.app.home.MovieApplication
import com.taobao.movie.android.app.home.launch.TppDelegateXRegister
import com.taobao.movie.android.sdk.infrastructure.R
import com.taobao.movie.android.sdk.infrastructure.utils.ZipCommentTtid
import mtopsdk.mtop.domain.EnvModeEnum

object AppInitializer {
    /**
     * Registers one delegate per DelegateRuntime field, each built from the same app; a second call
     * replaces every instance.
     */
    @JvmStatic
    fun initGlobalComponents(app: MovieApplication) {
        // When a handler for "1" is active, none of the fields below are set.
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(app))
            return
        }
        // The launcher's delegates live in DelegateRuntime; TppDelegateXRegister builds them all.
        TppDelegateXRegister.register(app)
    }

    /**
     * Sets up MovieSdk (badges and the order/product entries reach the host context through it).
     * Always ONLINE; needs an attached base context.
     */
    @JvmStatic
    fun init(application: Application) {
        val appInfo = AppInfo.createInstance(application)
        MovieSdk.create(application).init(appInfo.isDebuggable, EnvModeEnum.ONLINE, getTtid(application), "@movie_android_",
            appInfo.getmProductVersion(), true, true, SdkMovieConfig, EnvAppKeyProvider(), EmptyCallback(),
            null, null, SessionProvider())
    }

    /** MovieSdk's view of the app's DefaultMovieConfig: the sync server, and the CDN that images come from. */
    private object SdkMovieConfig : MovieConfig {
        override fun getSyncHost(): String = DefaultMovieConfig.getInstance().syncHost
        override fun getSyncPort(): Int = DefaultMovieConfig.getInstance().syncPort
        override fun isSecure(): Boolean = DefaultMovieConfig.getInstance().isSyncSSL
        override fun getYqHost(): String = ""
        override fun getAppId(): String = ""
        override fun getImageBaseUrl(): String = DefaultMovieConfig.getInstance().cdnAddress
    }

    /** The package's ttid first, then the string resource, then "000000"; read failures are swallowed. */
    private fun getTtid(application: Application): String {
        var ttid: String? = null
        try {
            ttid = ZipCommentTtid.getTtid(application)
        } catch (e: Exception) {
        }
        if (TextUtils.isEmpty(ttid)) {
            ttid = "000000"
            try {
                ttid = application.getString(R.string.ttid)
            } catch (e: Exception) {
            }
        }
        return ttid!!
    }

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
}
