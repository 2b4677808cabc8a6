/*
 * Hooks into UT analytics as a plugin: register() installs one instance, which reports the event
 * ids it wants and, for each dispatched event, returns a map with the A/B test buckets and, when
 * stored, the user's region code, while passing the raw event on to CrashUtReporter.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.pictures.abtest.provider.ABTestProvider;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.ut.mini.UTAnalytics;
import com.ut.mini.module.plugin.UTPlugin;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsPlugin extends UTPlugin {
    private static transient ISurgeon $surgeonFlag;

    public static void register() {
        // Each method first asks InstrumentAPI whether its id is supported for $surgeonFlag; if
        // so, the call goes to surgeon$dispatch and the local body is skipped.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[0]);
            return;
        }
        // Any Throwable from registration is swallowed, so callers never see a failure here.
        try {
            UTAnalytics.getInstance().registerPlugin(new AnalyticsPlugin());
        } catch (Throwable ignored) {
        }
    }

    @Override // com.ut.mini.module.plugin.UTPlugin
    public int[] getAttentionEventIds() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (int[]) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return new int[]{2001, 2101, 2201, 19999, 12002, 12003};
    }

    @Override // com.ut.mini.module.plugin.UTPlugin
    public Map<String, String> onEventDispatch(String str, int i, String str2, String str3, String str4, Map<String, String> map) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (Map) iSurgeon.surgeon$dispatch("2", new Object[]{this, str, i, str2, str3, str4, map});
        }
        // A new map is returned rather than the incoming one, and the region entry is added only
        // for a non-empty string.
        HashMap map2 = new HashMap();
        map2.put("MVPABTestBuckets", ABTestProvider.getABTestBuckets());
        String string = MovieCacheSet.getDefault().getString("user_region_code");
        if (!TextUtils.isEmpty(string)) {
            map2.put("MVCITY", string);
        }
        CrashUtReporter.INSTANCE.reportUtInfo(str, i, str2, str3, str4, map);
        return map2;
    }
}
