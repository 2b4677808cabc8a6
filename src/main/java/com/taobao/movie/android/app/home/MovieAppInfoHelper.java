/*
 * Sets up the shared MovieAppInfo singleton at app start and links its values to other libraries.
 * initAppInfo works out a debuggable flag and a TTID, then calls init with the online environment,
 * an app-key chooser and an environment-change listener. It then attaches network-status,
 * image-download and login providers. Cornerstone gets a provider that reads MovieAppInfo again on
 * every call, while OneConfig gets a one-time copy. Every method first asks AndroidInstantRuntime
 * whether $ipChange supports its id; if so, the call and its arguments go to ipc$dispatch and the
 * method's own body is skipped.
 */
package com.taobao.movie.android.app.home;

import android.app.Application;
import android.content.Context;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.EnvMode;
import com.alibaba.pictures.cornerstone.IAppBaseInfoProvider;
import com.velnotor.oneservice.provider.impl.OneConfig;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.login4android.Login;
import com.taobao.movie.android.app.home.launch.TppAccsDelegateX;
import com.taobao.movie.android.app.home.launch.TppAgooDelegateX;
import com.taobao.movie.android.app.home.launch.TppMtopSdkDelegateX;
import com.taobao.movie.android.common.accs.AccsInitHelper;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.sdk.infrastructure.R;
import unnamed.UserInfo;
import com.taobao.movie.android.commonui.widget.MovieUrlDownloader;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.NetWorkReceiver;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.update.wrapper.AppInfoHelper;
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;

import mtopsdk.mtop.domain.EnvModeEnum;

import unnamed.StringBuilderFactory;

public class MovieAppInfoHelper {
    /**
     * Shared by the static methods of this class; each anonymous class below declares its own
     * field of the same name.
     */
    private static transient IpChange $ipChange;

    /**
     * The application argument is ignored; the version name comes from AppInfoProviderProxy, and
     * initAppInfo passes it into MovieAppInfo.init.
     */
    public static String getAppVersionName(Application application) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-890208495") ? (String) ipChange.ipc$dispatch("-890208495", new Object[]{application}) : AppInfoProviderProxy.getVersionName();
    }

    public static String getDeviceInfo(Context context) {
        IpChange ipChange = $ipChange;
        // Returns only the version code, appended to an empty builder so that whatever
        // getVersionCode returns comes back as text; the context is not used.
        return AndroidInstantRuntime.support(ipChange, "1931449051") ? (String) ipChange.ipc$dispatch("1931449051", new Object[]{context}) : StringBuilderFactory.create("").append(AppInfoProviderProxy.getVersionCode()).toString();
    }

    public static void initAppInfo(final Application application) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-152638691")) {
            ipChange.ipc$dispatch("-152638691", new Object[]{application});
            return;
        }
        // init runs on this instance, and the later steps and callbacks reach it through
        // getInstance().
        MovieAppInfo movieAppInfo = MovieAppInfo.getOrCreate(application);
        boolean debuggable = isDebuggable(application);
        // TTID: taken from the update SDK, then the bundled resource, then a default
        String ttid;
        IpChange ttidChange = $ipChange;
        // The TTID lookup has its own dispatch id, separate from initAppInfo's, so it can be taken
        // over on its own.
        if (AndroidInstantRuntime.support(ttidChange, "1693598114")) {
            ttid = (String) ttidChange.ipc$dispatch("1693598114", new Object[]{application});
        } else {
            ttid = null;
            String updateTtid = null;
            try {
                // Any exception from the helper is swallowed, so a failure falls through to the
                // resource lookup.
                updateTtid = AppInfoHelper.a(application);
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(updateTtid)) {
                ttid = updateTtid;
            }
            // For example, if the helper returns null and the resource string is empty, both
            // checks fail and ttid becomes "000000"; on this path ttid is never null or empty.
            if (TextUtils.isEmpty(ttid)) {
                try {
                    ttid = application.getString(R.string.ttid);
                } catch (Exception e) {
                    ttid = null;
                }
                if (TextUtils.isEmpty(ttid)) {
                    ttid = "000000";
                }
            }
        }
        // Arguments in order: the debuggable flag, ONLINE as the starting environment, the TTID, a
        // fixed prefix, the version name, three fixed flags, the online config, then the key
        // chooser and the listener below.
        movieAppInfo.init(debuggable, EnvModeEnum.ONLINE, ttid, "@movie_android_", getAppVersionName(application), true, true, false, MovieOnlineConfig.getInstance(), new MovieAppInfo.AppKeyProvider() {
            private static transient IpChange $ipChange;

            @Override
            public String getAppKeyByEnvMode(EnvModeEnum envModeEnum) {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "-1924720727")) {
                    return (String) ipChange2.ipc$dispatch("-1924720727", new Object[]{this, envModeEnum});
                }
                // TEST and TEST_SANDBOX share one key; PREPARE, ONLINE and any other value, null
                // included, get the online key.
                if (EnvModeEnum.TEST == envModeEnum) {
                    return "TEST_APP_KEY";
                }
                if (EnvModeEnum.TEST_SANDBOX == envModeEnum) {
                    return "TEST_APP_KEY";
                }
                return EnvModeEnum.PREPARE == envModeEnum ? "ONLINE_APP_KEY" : EnvModeEnum.ONLINE == envModeEnum ? "ONLINE_APP_KEY" : "ONLINE_APP_KEY";
            }
        }, new MovieAppInfo.EnvChangedListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onEnvChanged(boolean envChanged, boolean spdyChanged) {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "16151770")) {
                    ipChange2.ipc$dispatch("16151770", new Object[]{this, envChanged, spdyChanged});
                    return;
                }
                // Only an environment change re-inits the mtop delegate and passes the new mode to
                // WindVaneSDK.
                if (envChanged) {
                    TppMtopSdkDelegateX.reInit();
                    try {
                        EnvModeEnum envModeEnum = MovieAppInfo.getInstance().getEnvModeEnum();
                        // TEST_SANDBOX and other modes reach default and pass nothing on. A null
                        // mode makes the switch throw, but the catch swallows that, so the spdy
                        // and push steps still run.
                        switch (envModeEnum) {
                            case TEST:
                                WindVaneSDK.c(EnvEnum.DAILY);
                                break;
                            case PREPARE:
                                WindVaneSDK.c(EnvEnum.PRE);
                                break;
                            case ONLINE:
                                WindVaneSDK.c(EnvEnum.ONLINE);
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                    }
                }
                if (spdyChanged) {
                    TppMtopSdkDelegateX.setUseSpdy(MovieAppInfo.getInstance().isUseSpdy());
                }
                // These three push-related steps run on every callback, even when both flags are
                // false.
                AccsInitHelper.init(application);
                new TppAccsDelegateX(application).initAccs();
                new TppAgooDelegateX(application).initAgoo();
            }
        });
        MovieAppInfo.getInstance().setNetWorkStatusProvider(NetWorkReceiver.getInstance(application));
        MovieAppInfo.getInstance().setUrlImageViewDownloader(new MovieUrlDownloader());
        MovieAppInfo.getInstance().setLoginInfoProvider(new MovieAppInfo.LoginInfoProvider() {
            private static transient IpChange $ipChange;

            @Override
            public String getAlipayUserId() {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "1091429789")) {
                    return (String) ipChange2.ipc$dispatch("1091429789", new Object[]{this});
                }
                // No Alipay user id is ever supplied; callers always get null.
                return null;
            }

            @Override
            public UserInfo getLoginInfo() {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "-1830336000")) {
                    return (UserInfo) ipChange2.ipc$dispatch("-1830336000", new Object[]{this});
                }
                // Never returns null. Without a valid session, a guest UserInfo with empty userId
                // and loginSource is returned.
                if (Login.checkSessionValid()) {
                    UserInfo loginInfo = new UserInfo();
                    loginInfo.userId = Login.getUserId();
                    loginInfo.loginSource = LoginHelper.getInstance().getLoginSource();
                    return loginInfo;
                }
                UserInfo guestInfo = new UserInfo();
                guestInfo.userId = "";
                guestInfo.loginSource = "";
                return guestInfo;
            }
        });
        Cornerstone.INSTANCE.setBaseAppInfoProvider(new IAppBaseInfoProvider() {
            private static transient IpChange $ipChange;

            @Override
            @Nullable
            public String getAppKey() {
                IpChange ipChange2 = $ipChange;
                // Reads MovieAppInfo on each call, so Cornerstone sees the current key after an
                // environment change.
                return AndroidInstantRuntime.support(ipChange2, "539907948") ? (String) ipChange2.ipc$dispatch("539907948", new Object[]{this}) : MovieAppInfo.getInstance().getAppKey();
            }

            @Override
            @Nullable
            public String getChannelId() {
                IpChange ipChange2 = $ipChange;
                return AndroidInstantRuntime.support(ipChange2, "-769188538") ? (String) ipChange2.ipc$dispatch("-769188538", new Object[]{this}) : MovieAppInfo.getInstance().getChannelId();
            }

            @Override
            @Nullable
            public EnvMode getEnv() {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "177433954")) {
                    return (EnvMode) ipChange2.ipc$dispatch("177433954", new Object[]{this});
                }
                // Maps the numeric mode: 0 to ONLINE, 1 to PREPARE, 2 to TEST and 3 to
                // TEST_SANDBOX. Any other number, such as 7, falls back to ONLINE.
                int envMode = MovieAppInfo.getInstance().getEnvModeEnum().getEnvMode();
                return envMode != 0 ? envMode != 1 ? envMode != 2 ? envMode != 3 ? EnvMode.ONLINE : EnvMode.TEST_SANDBOX : EnvMode.TEST : EnvMode.PREPARE : EnvMode.ONLINE;
            }

            @Override
            @Nullable
            public String getExtraInfo(@Nullable String key) {
                IpChange ipChange2 = $ipChange;
                if (AndroidInstantRuntime.support(ipChange2, "-1271992676")) {
                    return (String) ipChange2.ipc$dispatch("-1271992676", new Object[]{this, key});
                }
                // No extra info is provided for any key, null included.
                return null;
            }

            @Override
            @Nullable
            public String getTTID() {
                IpChange ipChange2 = $ipChange;
                return AndroidInstantRuntime.support(ipChange2, "1888892585") ? (String) ipChange2.ipc$dispatch("1888892585", new Object[]{this}) : MovieAppInfo.getInstance().getTtid();
            }
        });
        // Copied once at startup. onEnvChanged does not refresh OneConfig, so after a switch these
        // keep their startup values while the Cornerstone provider reads fresh ones.
        OneConfig.setTtid(MovieAppInfo.getInstance().getTtid());
        // Passes the enum's ordinal, not the getEnvMode number used in getEnv, so the two can
        // disagree if declaration order differs from the mode numbers.
        OneConfig.setEnvType(MovieAppInfo.getInstance().getEnvModeEnum().ordinal());
        OneConfig.appkey = MovieAppInfo.getInstance().getAppKey();
        OneConfig.setChannel(MovieAppInfo.getInstance().getChannelId());
    }

    public static boolean isDebuggable(Application application) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1490934871")) {
            return ((Boolean) ipChange.ipc$dispatch("-1490934871", new Object[]{application})).booleanValue();
        }
        try {
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE; if reading the info throws, the app is
            // treated as not debuggable.
            return (application.getApplicationInfo().flags & 2) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
