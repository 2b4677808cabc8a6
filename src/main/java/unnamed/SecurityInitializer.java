/*
 * Prepares security and networking at startup in a fixed order: SecurityGuard first, then the Mtop
 * client, then the asynchronous security native-library load, and last the SPDY switches. The Mtop
 * step reads the environment mode, ttid and debug flag from MovieSdk, so that singleton must
 * already be set up.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.securityjni.GlobalInit;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

import mtopsdk.mtop.global.SwitchConfig;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopSetting;

public class SecurityInitializer {
    private static final String TAG = "MAGIC_MOVIE_" + SecurityInitializer.class.getSimpleName();

    public static void init(ContextWrapper contextWrapper) {
        LogUtils.logInfo(TAG, "init");
        initSecurityGuard(contextWrapper);
        initMtop(contextWrapper);
        GlobalInit.GlobalSecurityInitAsyncSo(contextWrapper);
        setSpdyEnabled(MovieAppInfo.getInstance().isUseSpdy2());
    }

    private static void initSecurityGuard(Context context) {
        SecurityGuardManager.getInitializer().initialize(context);
    }

    private static void initMtop(Context context) {
        LogUtils.logInfo(TAG, "initMtopSDK " + MovieSdk.getInstance().getEnvMode());
        MtopSetting.setAppKeyIndex(0, 2);

        // Uses the application context, so the client is tied to the app's lifetime rather than to
        // the wrapper passed in.
        Mtop mtop = Mtop.instance(context.getApplicationContext(), MovieSdk.getInstance().getTtid());
        mtop.switchEnvMode(MovieSdk.getInstance().getEnvMode());
        mtop.logSwitch(MovieSdk.getInstance().isDebuggable());
    }

    public static void setSpdyEnabled(boolean enable) {
        LogUtils.logInfo(TAG, "setIsUseSpdy " + enable);
        // The plain and SSL SPDY switches always receive the same value here, so this method never
        // leaves them in different states.
        SwitchConfig.getInstance().setGlobalSpdySwitchOpen(enable);
        SwitchConfig.getInstance().setGlobalSpdySslSwitchOpen(enable);
    }
}
