/*
 * Initializes the login SDK and its session handling for the app. initLoginSdk reports an event,
 * maps the app's mtop environment to a LoginEnvType, and calls Login.init with the cache key,
 * product version, session manager and SsoGuideProvider. It then registers the login broadcast
 * receiver and starts a login when no valid session exists. The companion flag loginInitialized
 * keeps later calls from repeating these steps. configureAppearance works on its own, installing
 * custom guide and mobile-register fragments, and does not check that flag.
 */
package unnamed

import android.app.Application

import com.ali.user.mobile.common.api.AliUserLogin
import com.ali.user.mobile.common.api.LoginApprearanceExtensions
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.login4android.Login
import com.taobao.login4android.session.SessionManager
import com.taobao.login4android.broadcast.LoginBroadcastHelper
import com.taobao.login4android.constants.LoginEnvType
import com.taobao.login4android.login.DefaultTaobaoAppProvider
import com.taobao.movie.android.sdk.infrastructure.shawshank.MovieGuideFragment
import com.taobao.movie.android.sdk.infrastructure.shawshank.MovieLoginBroadcastReceiver
import com.taobao.movie.android.sdk.infrastructure.shawshank.MovieUserMobileRegisterFragment
import com.taobao.movie.appinfo.MovieAppInfo

import me.ele.altriax.launcher.biz.bridge.delegate.TppLoginSdkDelegate

import mtopsdk.mtop.domain.EnvModeEnum

class MovieLoginSdkDelegate(applicationX: Application) : AppTracker(applicationX), TppLoginSdkDelegate {

    private val app: Application = applicationX

    /**
     * Surgeon id 2 replaces the whole method, including the event report and release(). Id 4
     * replaces only the initialization block, so the event is still reported and release() still
     * runs.
     */
    override fun initLoginSdk() {
		if(InstrumentAPI.support(surgeonFlag, "2")) {
			surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this) )
			return
		}
        reportEvent("TppLoginSdkDelegateX")
		if(InstrumentAPI.support(surgeonFlag, "4")) {
			surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this) )
		} else if (!loginInitialized) {
            val key = MovieAppInfo.getInstance().cacheKey
            val productVersion = MovieAppInfo.getInstance().productVersion2
            // ONLINE maps to ONLINE and PREPARE maps to PRE. Any other mode, including null, falls
            // through to DEV, unless surgeon id 3 supplies the value.
            val env: LoginEnvType
			if(InstrumentAPI.support(surgeonFlag, "3")) {
				env = surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this) ) as LoginEnvType
			} else if (MovieAppInfo.getInstance().envMode2 == EnvModeEnum.ONLINE) {
                env = LoginEnvType.ONLINE
            } else if (MovieAppInfo.getInstance().envMode2 == EnvModeEnum.PREPARE) {
                env = LoginEnvType.PRE
            } else {
                env = LoginEnvType.DEV
            }
            Login.init(app, key, productVersion, env, SessionManager.getInstance(app), SsoGuideProvider())

            LoginBroadcastHelper.registerLoginReceiver(app, MovieLoginBroadcastReceiver.getInstance())

            // A login is started only when the session check fails, and only after Login.init and
            // the receiver registration.
            if (!Login.checkSessionValid()) {
                Login.login(false)
            }

            // The flag is set last, so if any call above throws it stays false and the next call
            // retries the whole sequence.
            loginInitialized = true
        }

        // Runs on every path except surgeon id 2, including when login was already initialized.
        release()
    }

    /**
     * 登录引导页与手机号注册页使用自定义页面
     */
    class LoginAppearanceConfig {
		companion object
		{
			// This class has its own surgeonFlag, separate from the outer companion's, so ids here
			// do not clash with the outer ones.
			private var surgeonFlag: ISurgeon? = null
		}
        /**
         * Hands the fragment classes, not instances, to LoginApprearanceExtensions and then
         * registers that object with AliUserLogin.
         */
        fun applyLoginAppearance() {
			if(InstrumentAPI.support(surgeonFlag, "1")) {
				surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this) )
				return
			}
            val appearanceExtensions = LoginApprearanceExtensions()
            appearanceExtensions.setFullyCustomizeGuideFragment(MovieGuideFragment::class.java)
            appearanceExtensions.setFullyCustomizeMobileRegisterFragment(MovieUserMobileRegisterFragment::class.java)
            AliUserLogin.setLoginAppreanceExtions(appearanceExtensions)
        }
    }

    /**
     * These are the SSO guide settings passed to Login.init. They turn on the Taobao, password and
     * Alipay guides, name the guide images by string, and mark the host as not the Taobao app.
     */
    class SsoGuideProvider : DefaultTaobaoAppProvider() {
        init {

            needTaobaoSsoGuide = true
            needPwdGuide = true
            needAlipaySsoGuide = true
            alipaySsoDesKey = "authlogin_tpp_android_aes128"

            guideAppName = "movie_sso_logo"
            guideBackground = "movie_sso_bg"
            guidePwdLoginResource = "movie_sso_zm"
            guideCloseResource = "movie_sso_close"

            isTaobaoApp = false
        }
    }

    companion object {
		private var surgeonFlag: ISurgeon? = null
        /**
         * Shared by all instances; it becomes true only when the initialization block finishes
         * without throwing.
         */
        @JvmField
        var loginInitialized = false
          @JvmStatic
        fun configureAppearance() {
			if(InstrumentAPI.support(surgeonFlag, "5")) {
				surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any>() )
				return
			}
            LoginAppearanceConfig().applyLoginAppearance()
        }
    }
}
