/*
 * Connects the app to the ACCS channel and to push at startup. init reads the application, app key
 * and ttid from the MovieSdk singleton, so MovieSdk must be set up first. It then installs the
 * login-info provider, sets the channel mode from the environment and binds the app with the
 * shared listener. After that it configures notifications, binds or unbinds push according to the
 * saved setting, and finally registers and starts the push service.
 */
package unnamed;

import com.taobao.accs.ACCSManager;

import mtopsdk.mtop.domain.EnvModeEnum;

public class AccsInitializer {

    private static final String tag = AccsInitializer.class.getSimpleName();

    private static AccsMessageListener accsReceiver = new AccsMessageListener();
    private static LoginInfoProvider loginInfo = new LoginInfoProvider();

    // 3 = online, 2 = pre-release, 1 = any other environment
    private static int getAccsMode() {
        return MovieSdk.getInstance().getEnvMode() == EnvModeEnum.ONLINE
                ? 3 : (MovieSdk.getInstance().getEnvMode() == EnvModeEnum.PREPARE ? 2 : 1);
    }

    public static void init() {
        LogUtils.logInfo(tag, "init");
        ACCSManager.setLoginInfoImpl(MovieSdk.getInstance().getApplication(), loginInfo);
        ACCSManager.setMode(MovieSdk.getInstance().getApplication(), getAccsMode());
        ACCSManager.bindApp(MovieSdk.getInstance().getApplication(), MovieSdk.getInstance().getAppKey(),
                MovieSdk.getInstance().getTtid(), accsReceiver);
        NotificationManager2.configureNotification();
        // Push is unbound when disabled, so at each startup the binding follows the current
        // setting.
        if (PushSettings.isPushEnabled()) {
            NotificationManager2.bindPush();
        } else {
            NotificationManager2.unbindPush();
        }

        PushRegistrar.register(MovieSdk.getInstance().getApplication(), "YOUR_PUSH_APP_ID", "YOUR_PUSH_APP_KEY");
        PushService.start(MovieSdk.getInstance().getApplication());
        LogUtils.logInfo(tag, "init end");
    }
}
