/*
 * Builds and installs the app-wide MovieAppInfo singleton from the running Application. The
 * channel id (ttid), version name and debuggable flag are read from the package and passed into
 * MovieAppInfo's init, together with a fixed online environment, an app-key provider and an
 * environment listener. After that, a network-status provider and a login-info provider are
 * attached; the login-info provider reads the login session again each time it is asked. init must
 * run before other code reads ttid, version or environment through MovieAppInfo.getInstance().
 */
package com.taobao.movie.android.sdk.infrastructure.appinfo;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.pnf.dex2jar3;
import com.taobao.login4android.Login;
import com.taobao.movie.android.sdk.infrastructure.R;
import com.taobao.movie.android.sdk.infrastructure.utils.ZipCommentTtid;
import com.taobao.movie.appinfo.LoginInfo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.NetWorkReceiver;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import mtopsdk.mtop.domain.EnvModeEnum;

public class MovieAppInfoHelper {

    /**
     * Resolves the ttid in three tiers: the comment stored in the APK zip, then the ttid string
     * resource, then the literal "000000". The result is never null or empty.
     */
    private static String getTtid(Context context) {
        //优先取zip包中的ttid。
        String ttid = null;
        // Any failure while reading the zip comment is swallowed so the resource fallback still
        // runs.
        try {
            ttid = ZipCommentTtid.readTtid(context);
        } catch (Exception e) {
        }

        // An empty zip comment counts as absent and falls through to the resource lookup.
        if (TextUtils.isEmpty(ttid)) {
            ttid = null;
        }

        if (TextUtils.isEmpty(ttid)) {
            //如果zip包里面没有ttid,获取apk中string里面的ttid。
            try {
                ttid = context.getString(R.string.ttid);
            } catch (Exception e) {
                ttid = "000000";
            } finally {
                // The finally also covers a resource that exists but is empty, so an empty string
                // resource still ends up as "000000".
                if (TextUtils.isEmpty(ttid)) {
                    ttid = "000000";
                }
            }
        }

        return ttid;
    }


    /**
     * Returns the versionName of this app's own package, or null if the package-manager lookup
     * throws.
     */
    private static String getVersionName(Application context) {
        try {
            String pkName = context.getPackageName();
            return context.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
        } catch (Exception e) {
        }
        return null;
    }

    public static boolean isDebuggable(Application context) {
        boolean isDebug = false;

        try {
            ApplicationInfo info = context.getApplicationInfo();
            // FLAG_DEBUGGABLE is one bit of the flags mask, so a nonzero AND means the app is
            // marked debuggable; on any exception the result stays false.
            isDebug = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e1) {
        }

        return isDebug;
    }

    public static void init(Application application) {

        // createInstance has to come first, because the setters below reach the instance through
        // getInstance. The environment is fixed to ONLINE whatever the build type.
        MovieAppInfo.createInstance(application).init(
                isDebuggable(application),
                EnvModeEnum.ONLINE,
                getTtid((Context) application),
                "@movie_android_",
                getVersionName(application),
                true,
                true,
                false,
                MovieOnlineConfig.getInstance(),
                new MovieAppInfo.AppKeyProvider() {
                    @Override
                    public String getAppKey(EnvModeEnum mode) {
                        // TEST and TEST_SANDBOX share one key; PREPARE, ONLINE and any other mode
                        // get the other.
                        return EnvModeEnum.TEST == mode
                                ? "YOUR_TEST_APP_KEY"
                                : EnvModeEnum.TEST_SANDBOX == mode
                                ? "YOUR_TEST_APP_KEY"
                                : EnvModeEnum.PREPARE == mode
                                ? "YOUR_APP_KEY"
                                : EnvModeEnum.ONLINE == mode
                                ? "YOUR_APP_KEY"
                                : "YOUR_APP_KEY";
                    }
                },

                new MovieAppInfo.EnvChangedListener() {
                }
        );

        MovieAppInfo.getInstance().setNetWorkStatusProvider(NetWorkReceiver.getInstance(application));

        MovieAppInfo.getInstance().setLoginInfoProvider(new MovieAppInfo.LoginInfoProvider() {
            @Override
            public LoginInfo getLoginInfo() {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                // The session is checked on every call, so the result follows the current login
                // state. A valid session yields the logged-in user id, otherwise the id is empty,
                // and the session token is empty in both cases.
                if(Login.checkSessionValid()) {
                    LoginInfo loginInfo = new LoginInfo();
                    loginInfo.userId = Login.getUserId();
                    loginInfo.sessionToken = "";
                    return loginInfo;
                }else {
                    LoginInfo loginInfo = new LoginInfo();
                    loginInfo.userId = "";
                    loginInfo.sessionToken = "";
                    return loginInfo;
                }
            }

            @Override
            public String getExtraInfo() {
                // No extra info is supplied.
                return null;
            }
        });
    }


}
