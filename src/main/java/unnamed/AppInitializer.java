/*
 * Creates and initialises the MovieSdk singleton for the online environment. It passes the debug
 * flag, the product version, the resolved channel id and the app's own key, session and config
 * providers.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.info.AppInfo;
import com.taobao.movie.android.R;
import com.taobao.movie.android.sdk.infrastructure.appinfo.NetWorkReceiver;

import mtopsdk.mtop.domain.EnvModeEnum;

public class AppInitializer {
    /**
     * Resolves the channel id in order: the value ChannelUtil reads, then the R.string.ttid
     * resource, then the literal default. For example, if readTtid throws, ttid stays null and the
     * resource is tried; if that lookup also throws, "000000" is returned.
     */
    private static String getTtid(Context context) {
        String ttid = null;
        try {
            // The exception is swallowed, so a failed read falls through to the resource fallback.
            ttid = ChannelUtil.readTtid(context);
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(ttid)) {
            ttid = null;
        }

        if (TextUtils.isEmpty(ttid)) {
            // Assigned before the lookup, so a lookup that throws leaves this default in place.
            ttid = "000000";
            try {
                ttid = context.getString(R.string.ttid);
            } catch (Exception e) {
            }
        }
        return ttid;
    }

    public static void init(Application application) {
        // Other initializers in this package read their settings through MovieSdk.getInstance(),
        // so this call has to run before them.
        MovieSdk.create(application).init(
                AppInfo.getInstance().isDebuggable(),
                EnvModeEnum.ONLINE,
                getTtid(application),
                "@movie_android_",
                AppInfo.getInstance().getmProductVersion(),
                true,
                true,
                DefaultMovieConfig.getInstance(),
                new EnvAppKeyProvider(),
                new EmptyCallback(),
                null,
                NetWorkReceiver.getInstance(application),
                new SessionProvider());
    }
}
