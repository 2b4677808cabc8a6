/*
 * Reports, once per instance, how many seconds passed between a given start time and the commit.
 * registerMonitorPoints() registers the two measures used: an index measure without dimensions,
 * and a config measure split by config_name, which commit() fills from configName.
 */
package unnamed;

import com.taobao.orange.util.OLog;

import pnf.this_.object.does.not.Exist;

public class EffectiveTimeMonitor {

    private boolean committed;
    public String configName;
    public long effectiveTime;

    public EffectiveTimeMonitor() {
        committed = false;
        configName = "";
        effectiveTime = 0;
    }

    public static void registerMonitorPoints() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        KeyFilter key = KeyFilter.create();
        key.add("config_name");
        ValueFilter indexEffectiveTime = ValueFilter.create();
        indexEffectiveTime.add(new MetricRange("effective_time", Double.valueOf(0.0), Double.valueOf(0.0), Double.valueOf(2592000.0)));
        ValueFilter configEffectiveTime = ValueFilter.create();
        configEffectiveTime.add(new MetricRange("effective_time", Double.valueOf(0.0), Double.valueOf(0.0), Double.valueOf(2592000.0)));
        AnalyticsInit.register("OrangeConfig", "index_effective_time", indexEffectiveTime, null, true);
        AnalyticsInit.register("OrangeConfig", "config_effective_time", configEffectiveTime, key, true);
    }

    public void commit(boolean isIndex, long sTime) {
        // Later calls are ignored after the first that passes the time check; committed is set
        // before the try, so a failure while reporting also blocks retries.
        if(committed) {
            return;
        }

        // A non-positive start time returns without marking committed, so a later call with a real
        // time can still report.
        if(sTime <= 0) {
            OLog.d("TimeMonitor", "commit fail createTime is 0");
            return;
        }
        committed = true;
        try {
            // Integer division truncates to whole seconds; for example, a start 5,900 ms ago gives
            // 5.
            effectiveTime = (System.currentTimeMillis() - sTime) / 1000;
            CacheLoader cacheLoader = CacheLoader.create();
            cacheLoader.setValue("effective_time", effectiveTime);
            if(isIndex) {
                AnalyticsInit.Stat.commit("OrangeConfig","index_effective_time", null, cacheLoader);
            } else {
                ParamMap param = ParamMap.create();
                param.put2("config_name", configName);
                AnalyticsInit.Stat.commit("OrangeConfig", "config_effective_time", param, cacheLoader);
            }
            OLog.a("TimeMonitor", "commit", "isIndex", isIndex, "effective_time", effectiveTime, "config_name", configName);
        } catch (Throwable e) {
            OLog.b("TimeMonitor", "commit", e);
        }
    }
}
