/*
 * Sets up the log library once the SDK has its application. The controller is switched on at DEBUG
 * level with no time limit, then loaded from preferences. The device info, controller and response
 * sender are registered before initialization with the application, and the remote debugger is
 * launched last.
 */
package unnamed;

import com.taobao.tao.log.TLogInitializer;

public class TLogConfig {

    static final String TAG = "MovieTLog." + TLogConfig.class.getSimpleName();

    public static void init() {
        TLogController.getInstance().setSwitch(true);
        TLogController.getInstance().setLevel("DEBUG");
        TLogController.getInstance().setTimeLimitEnabled(false);

        TLogController.getInstance().initFromPreferences(MovieSdk.getInstance().getApplication());
        // The three providers are registered before the final TLogInitializer call that passes the
        // application.
        TLogInitializer.a(new DeviceInfoProvider());
        TLogInitializer.a(TLogController.getInstance());
        TLogInitializer.a(new AccsResponseSender());
        TLogInitializer.a(MovieSdk.getInstance().getApplication(), null, null);

        RemoteDebugLauncher.launchRemoteDebugger(MovieSdk.getInstance().getApplication());
    }

    public static void flush() {
        LogFlusher.getInstance().flush();
    } // END OF METHOD
} // END OF CLASS
