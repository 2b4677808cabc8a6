/*
 * Reports play-history statistics to AppMonitor under the "PlayHistory" module through two stat
 * points. dbOpt is keyed by login state, api and type. fetchStrategy is keyed by login state,
 * fetch strategy and fetch type. Each point is registered with its dimension set on first use, and
 * every call then commits one record. record, report and track feed dbOpt, while recordFetchSource
 * feeds fetchStrategy.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.youku.usercenter.passport.api.Passport;

public class PlaybackStats {
    public static void recordDbOperation(String api, String type) {
        // Double-checked locking: the volatile flag lets later calls skip the lock, and the second
        // check inside stops two racing threads from registering twice. Because the flag is set
        // only after register returns, a register that throws is retried on the next call.
        if(!dbOptRegistered) {
            synchronized (dbOptLock) {
                if(!dbOptRegistered) {
                    AppMonitor.register(
                            "PlayHistory",
                            "dbOpt", null,
                            DimensionSet.create()
                                    .addDimension("islogin")
                                    .addDimension("api")
                                    .addDimension("type")
                    );
                    dbOptRegistered = true;
                }
            }
        }

        DimensionValueSet dim = DimensionValueSet.create();
        // Login state is sampled at commit time and stored as the string "true" or "false".
        dim.setValue("islogin", String.valueOf(Passport.isLogin()));
        dim.setValue("api", api);
        dim.setValue("type", type);
        AppMonitor.Stat.commit("PlayHistory", "dbOpt", dim, null);
    }

    /**
     * These static fields are initialised when the class loads, which happens before any of the
     * methods above can run.
     */
    private static volatile boolean dbOptRegistered = false;

    private static Object dbOptLock = new Object();

    private static volatile boolean fetchStrategyRegistered = false;

    private static Object fetchStrategyLock = new Object();

    public static void recordFetchStrategy(String strategy, String fetchType) {
        if(!fetchStrategyRegistered) {
            synchronized (fetchStrategyLock) {
                if(!fetchStrategyRegistered) {
                    AppMonitor.register(
                            "PlayHistory",
                            "fetchStrategy", null,
                            DimensionSet.create()
                                    .addDimension("islogin")
                                    .addDimension("fetch_strategy")
                                    .addDimension("fetch_type")
                    );
                    fetchStrategyRegistered = true;
                }
            }
        }

        DimensionValueSet dim = DimensionValueSet.create();
        dim.setValue("islogin", String.valueOf(Passport.isLogin()));
        dim.setValue("fetch_strategy", strategy);
        dim.setValue("fetch_type", fetchType);
        AppMonitor.Stat.commit("PlayHistory", "fetchStrategy", dim, null);
    }

    /** The names the play-history callers use for the two counters above. */
    public static void record(String api, String type) {
        recordDbOperation(api, type);
    }

    public static void report(String api, String type) {
        recordDbOperation(api, type);
    }

    /** args[0] is the outcome ("success", "fail", "get_empty", ...). */
    public static void track(String api, Object... args) {
        // The first extra argument becomes the type. For example, track("get", "success") commits
        // type "success". Null or empty args give a null type, and a null first element becomes
        // the string "null".
        recordDbOperation(api, args != null && args.length > 0 ? String.valueOf(args[0]) : null);
    }

    public static void recordFetchSource(String strategy, String fetchType) {
        recordFetchStrategy(strategy, fetchType);
    }
}
