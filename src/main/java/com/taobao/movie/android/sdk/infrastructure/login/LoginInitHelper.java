/*
 * Connects the login SDK to the app. initLogin initializes the SDK once, using the application,
 * ttid, version and a login environment all taken from MovieAppInfo. It then registers a broadcast
 * receiver for login events and starts a login when no valid session exists. setLoginAppearance
 * installs custom login-page styling, and MovieLoginProvider carries the fixed guide and
 * thread-pool settings handed to the SDK. MovieAppInfo must already be initialized.
 */
package com.taobao.movie.android.sdk.infrastructure.login;

import android.app.Application;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.taobao.android.sso.v2.launch.ui.GuideFragment;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.appinfo.MovieAppInfo;

import mtopsdk.mtop.domain.EnvModeEnum;

public class LoginInitHelper {
  /**
   * Set only at the end of a full initLogin pass, so later calls do nothing.
   */
  private static boolean initialized = false;

  private static LoginEnvType getEnvType() {
    // ONLINE maps to ONLINE and PREPARE maps to PRE; every other mode, such as TEST or
    // TEST_SANDBOX, falls to DEV.
    return MovieAppInfo.getInstance().getEnvMode() == EnvModeEnum.ONLINE ? LoginEnvType.ONLINE
        : MovieAppInfo.getInstance().getEnvMode() == EnvModeEnum.PREPARE ? LoginEnvType.PRE
            : LoginEnvType.DEV;
  }

  public static void initLogin() {
    if (!initialized) {
      Application application = MovieAppInfo.getInstance().getApplication();
      Login.init(application, MovieAppInfo.getInstance().getTtid(),
          MovieAppInfo.getInstance().getProductVersion(), getEnvType(),
          SessionManager.getInstance(application), new MovieLoginProvider());
      LoginBroadcastHelper.registerLoginReceiver(application,
          MovieLoginBroadcastReceiver.getInstance());

      // A login starts right away if the restored session is not valid; the false argument is
      // passed to the SDK as it is.
      if (!Login.checkSessionValid()) {
        Login.login(false);
      }
      initialized = true;
    }
  }

  public static void setLoginAppearance(int waterMarkMasterPasswordTextColor,
      int waterMarkButtonBackgroundColor) {
    // A color of 0 for either value means no custom button style, since the extension builds a
    // ButtonStyle only when both colors are nonzero.
    MovieLoginApprearanceExtensions movieLoginApprearanceExtensions = new MovieLoginApprearanceExtensions(
        waterMarkMasterPasswordTextColor, waterMarkButtonBackgroundColor);
    movieLoginApprearanceExtensions.setFullyCustomizeGuideFragment(GuideFragment.class);
    AliUserLogin.setLoginAppreanceExtions(movieLoginApprearanceExtensions);
  }

  public static void refreshCookies() {
    Login.refreshCookies();
  }

  /**
   * All settings are fixed in the constructor, so every instance carries the same guide resource
   * names and flags.
   */
  public static class MovieLoginProvider extends DefaultTaobaoAppProvider {
    public MovieLoginProvider() {
      //各种引导配置
      needTaobaoSsoGuide = true;
      needPwdGuide = true;
      needAlipaySsoGuide = true;
      alipaySsoDesKey = "authlogin_tpp_android_aes128";
      guideAppName = "movie_sso_logo";
      guideBackground = "movie_sso_bg";
      guidePwdLoginResource = "movie_sso_zm";
      guideCloseResource = "movie_sso_close";
      needWindVaneInit = true;
      isTaobaoApp = false;
      //独立线程池
      useSeparateThreadPool = true;
    }
  }
}
