/*
 * Supplies the request activity token. As the SDK session provider it reads a remotely configured
 * value only while the login session is valid, and the static accessors fetch it back through the
 * SDK instance.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.app.home.activity.FrameworkStartedReceiver;

public class AsacTokenProvider implements MovieSdk.SessionProvider {
    final FrameworkStartedReceiver receiver;

    public AsacTokenProvider(FrameworkStartedReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public String getSessionId() {

        // Init runs on every call before the validity check; without a valid session the method
        // returns null and skips the config read.
        LoginManager.getInstance().init();
        boolean hasSession = LoginManager.isSessionValid();
        String asac = null;
        if (hasSession) {
            asac = RemoteConfigUtil.getConfig("mtopActivityASAC");
            // The config value "blank" turns the token off (null), while a missing or empty value
            // falls back to the fixed default string.
            if ("blank".equals(asac)) {
                asac = null;
            } else if (TextUtils.isEmpty(asac)) {
                asac = "YOUR_ASAC_CODE";
            }

        }
        return asac;
    }

    /** The activity token for requests, as the SDK's session provider answers it. */
    public static String getAsac() {
        return MovieSdk.getInstance().getSessionId();
    }

    public static String getToken() {
        return getAsac();
    }

    public static String get() {
        return getAsac();
    }
}
