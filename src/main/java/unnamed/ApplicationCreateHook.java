package unnamed;

import com.taobao.movie.android.app.home.util.Ipv6OnlyUtil;

/**
 * The step the application runs in onCreate once its receivers are in place: it sets the network
 * dispatch servers for IPv4 or IPv6-only networks (Ipv6OnlyUtil).
 */
public final class ApplicationCreateHook {

    private ApplicationCreateHook() {
    }

    public static void run() {
        Ipv6OnlyUtil.fixDispatchConfig();
    }
}
