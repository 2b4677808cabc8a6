/*
 * Initializes the login SDK during launch and sets how its guide screens look. initLoginSdk marks
 * its stage with onStage, then picks a login environment from the app's mtop environment mode. It
 * passes the ttid, app version, session manager and a MovieLoginProvider to Login.init, registers
 * a receiver for login broadcasts, and starts a login when no valid session exists. The companion
 * flag loginInitialized is shared by every instance, so repeated calls skip this setup.
 * applyLoginAppearance does not depend on it and can be called on its own to install custom guide
 * and register fragments.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application

import com.ali.user.mobile.common.api.AliUserLogin
import com.ali.user.mobile.common.api.LoginApprearanceExtensions
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.login4android.Login
import com.taobao.login4android.broadcast.LoginBroadcastHelper
import com.taobao.login4android.constants.LoginEnvType
import com.taobao.login4android.login.DefaultTaobaoAppProvider
import com.taobao.login4android.session.SessionManager
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.sdk.infrastructure.shawshank.MovieGuideFragment
import com.taobao.movie.android.sdk.infrastructure.shawshank.MovieLoginBroadcastReceiver
import com.taobao.movie.android.sdk.infrastructure.shawshank.MovieUserMobileRegisterFragment
import com.taobao.movie.appinfo.MovieAppInfo

import me.ele.altriax.launcher.biz.bridge.delegate.TppLoginSdkDelegate

import mtopsdk.mtop.domain.EnvModeEnum

class TppLoginSdkDelegateX(private val applicationX: Application) : ApplicationContextDelegate(applicationX), TppLoginSdkDelegate {

   override fun initLoginSdk() {
      // Each method first asks the patch hook about its own method id; a patch for id "2" replaces
      // the whole method, including both stage markers.
      var surgeon = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
         return
      }
      onStage("TppLoginSdkDelegateX")
      // The hook is read again because a patch for id "4" replaces only the one-time setup, while
      // onStage and onStageStart still run here.
      surgeon = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "4")) {
         surgeon!!.`surgeon$dispatch`("4", arrayOf<Any>(this))
      } else if (!loginInitialized) {
         val application = this.applicationX
         val ttid = MovieAppInfo.getInstance().ttid
         val appVersion = MovieAppInfo.getInstance().appVersion
         surgeon = `$surgeonFlag`
         // ONLINE maps to LoginEnvType.ONLINE and PREPARE maps to PRE; any other env mode falls
         // through to DEV.
         val envType = if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any>(this)) as LoginEnvType
         } else if (MovieAppInfo.getInstance().envMode == EnvModeEnum.ONLINE) {
            LoginEnvType.ONLINE
         } else if (MovieAppInfo.getInstance().envMode == EnvModeEnum.PREPARE) {
            LoginEnvType.PRE
         } else {
            LoginEnvType.DEV
         }

         Login.init(application, ttid, appVersion, envType, SessionManager.getInstance(application), MovieLoginProvider())
         LoginBroadcastHelper.registerLoginReceiver(this.applicationX, MovieLoginBroadcastReceiver.getInstance())
         // Login.login(false) starts only when the stored session is invalid, so a still-valid
         // session is kept without a new login call.
         if (!Login.checkSessionValid()) {
            Login.login(false)
         }

         // The flag is set only after every earlier step returns, so if Login.init throws it stays
         // false and the next call tries the setup again.
         loginInitialized = true
      }

      // Runs whether the one-time setup ran or was skipped.
      onStageStart()
   }

   companion object {
      // when a patch supports a method id, the call is dispatched to it instead
      @Transient
      private var `$surgeonFlag`: ISurgeon? = null

      /**
       * Nothing shown resets this flag, so once it is true every later initLoginSdk call skips the
       * setup.
       */
      @JvmField
      var loginInitialized: Boolean = false

      @JvmStatic
      fun applyLoginAppearance() {
         val surgeon = `$surgeonFlag`
         if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this))
            return
         }
         val extensions = LoginApprearanceExtensions()
         extensions.setFullyCustomizeGuideFragment(MovieGuideFragment::class.java)
         extensions.setFullyCustomizeMobileRegisterFragment(MovieUserMobileRegisterFragment::class.java)
         AliUserLogin.setLoginAppreanceExtions(extensions)
      }
   }

   /**
    * The provider handed to Login.init; its init block turns on the Taobao SSO, password and
    * Alipay SSO guides and names the resources the guide uses.
    */
   class MovieLoginProvider : DefaultTaobaoAppProvider() {
      init {
         needTaobaoSsoGuide = true
         needPwdGuide = true
         needAlipaySsoGuide = true
         alipaySsoDesKey = "authlogin_tpp_android_aes128"
         guideAppName = "movie_sso_logo"
         guideBackground = "movie_sso_bg"
         guidePwdLoginResource = "movie_sso_zm"
         guideCloseResource = "movie_sso_close"
         // These switches turn off WindVane setup, mark the app as not the Taobao app and ask for
         // a separate thread pool.
         needWindVaneInit = false
         isTaobaoApp = false
         useSeparateThreadPool = true
      }
   }
}
