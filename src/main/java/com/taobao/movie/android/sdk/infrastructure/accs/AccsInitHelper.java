/*
 * Sets up the ACCS push connection: it registers a login-info provider and an environment mode,
 * then binds the app with its key, ttid and receiver. After that it configures Agoo notifications
 * and binds or unbinds Agoo according to the user's push setting. Finally it registers the two
 * vendor push channels and a data listener for the "mtl" service. ACCSManager receives one shared
 * static receiver and one shared login-info instance.
 */
package com.taobao.movie.android.sdk.infrastructure.accs;

import com.taobao.accs.ACCSManager;
import com.taobao.movie.android.sdk.infrastructure.utils.MiscUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class AccsInitHelper {

    private static final String TAG = AccsInitHelper.class.getSimpleName();

    private static AccsAppReceiver appReceiver = new AccsAppReceiver();
    private static AccsLoginInfo loginInfo = new AccsLoginInfo();

    /**
     * Maps the app environment to the ACCS mode number: ONLINE gives 0, PREPARE gives 1, and any
     * other value gives 2.
     */
    private static int getEnvMode() {
        return MovieAppInfo.getInstance().getEnvMode() == EnvModeEnum.ONLINE ? 0 :
                (MovieAppInfo.getInstance().getEnvMode() == EnvModeEnum.PREPARE ? 1 : 2);
    }

    public static void initAccs() {
        LogUtil.logNotice(TAG, "init");
        ACCSManager.setLoginInfoImpl(MovieAppInfo.getInstance().getApplication(), loginInfo);
        ACCSManager.setMode(MovieAppInfo.getInstance().getApplication(), getEnvMode());
        ACCSManager.bindApp(MovieAppInfo.getInstance().getApplication(), MovieAppInfo.getInstance().getAppKey(), MovieAppInfo.getInstance().getTtid(), appReceiver);
        AgooFacade.configureNotification();
        // If push is off, the device is explicitly unbound from Agoo rather than left in its
        // earlier state.
        if (MiscUtil.isPushOn()) {
            AgooFacade.bindAgoo();
        } else {
            AgooFacade.unbindAgoo();
        }
        MiPushRegistar.a(MovieAppInfo.getInstance().getApplication(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        HuaWeiRegister.b(MovieAppInfo.getInstance().getApplication());
        ACCSManager.registerDataListener(MovieAppInfo.getInstance().getApplication(), "mtl", new AccsHotpatchDataListener());
        LogUtil.logNotice(TAG, "init end");
    }
}
