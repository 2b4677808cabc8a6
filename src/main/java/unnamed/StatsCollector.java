/*
 * Keeps SDK health counters in a HealthStore wrapped by a StatsStore, and later flushes them as
 * "efs_core" report logs through a ReportSender that shares the same store. The recording methods
 * raise or set integer counters under keys "pvuv", "log_lag", "flow_limit_type`<code>" and
 * "req_succ_rate`<path>`<rep_code>`<px_code>". b() reads each group, sends a log for the groups
 * with positive counts, and lowers each counter by the amount sent. The backtick is the separator
 * that b() splits on. Most methods first require sdkConfig and SdkRuntime.instance to be non-null,
 * so a NullPointerException stops them before anything is counted or sent.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class StatsCollector implements com.efs.sdk.base.b.b.b {
    private StatsStore statsStore;
    private ReportSender reportSender;
    private com.efs.sdk.base.a_2 sdkConfig;

    public StatsCollector(String keyPrefix, String logLib, Application application, com.efs.sdk.base.a_2 sdkConfig) {
        // The store is created with the key prefix and application. The sender reuses the same
        // StatsStore, so what the recording methods write is exactly what b() flushes.
        HealthStore pvuvStore = new HealthStore(keyPrefix, application);

        this.statsStore = new StatsStore(pvuvStore);
        this.reportSender = new ReportSender(this.statsStore, sdkConfig);
        this.sdkConfig = sdkConfig;
        // logLib is static on ReportConfig, so the most recently constructed collector sets it for
        // every report.
        ReportConfig.logLib = logLib;
    }

    @Override
    public final void a() {
        Objects.requireNonNull(this.sdkConfig);
        Objects.requireNonNull(SdkRuntime.instance);
        StatsStore statsStore = this.statsStore;
        HealthStore healthStore = statsStore.healthStore;
        // Increments the pvuv counter by reading the current value and writing it back plus one.
        healthStore.putInt("pvuv", healthStore.readInt("pvuv") + 1);
    }

    @Override
    public final void b(String code) {
        Objects.requireNonNull(this.sdkConfig);
        Objects.requireNonNull(SdkRuntime.instance);
        StatsStore statsStore = this.statsStore;
        // A code of "429" gives the key "flow_limit_type`429". A null code becomes
        // "flow_limit_type`null" through String.valueOf.
        String typeKey = "flow_limit_type`".concat(String.valueOf(code));
        HealthStore healthStore = statsStore.healthStore;
        healthStore.putInt(typeKey, healthStore.readInt(typeKey) + 1);
    }

    @Override
    public final void a(int i) {
        Objects.requireNonNull(this.sdkConfig);
        Objects.requireNonNull(SdkRuntime.instance);
        StatsStore statsStore = this.statsStore;
        HealthStore healthStore = statsStore.healthStore;
        // log_lag is overwritten with the latest value, not added to, so only the last reported
        // lag is flushed.
        healthStore.putInt("log_lag", i);
    }

    @Override
    public final void b() {
        Objects.requireNonNull(this.sdkConfig);
        Objects.requireNonNull(SdkRuntime.instance);
        // pv/uv and cached log counters
        ReportSender pvuvSender = this.reportSender;
        int pvuvCount = pvuvSender.statsStore.healthStore.readInt("pvuv");
        int lagCount = pvuvSender.statsStore.healthStore.readInt("log_lag");
        // No pvuv log is sent when both counters are zero. Each parameter is added only when its
        // own count is positive.
        if (pvuvCount != 0 || lagCount != 0) {
            ReportLog pvuvLog = new CoreReportLog("efs_core", "pvuv", pvuvSender.config);
            if (pvuvCount > 0) {
                pvuvLog.putParam("cnt", pvuvCount);
            }
            if (lagCount > 0) {
                pvuvLog.putParam("cache_cnt", lagCount);
            }
            pvuvSender.uploader.send(pvuvLog);
            if (pvuvCount > 0) {
                HealthStore healthStore = pvuvSender.statsStore.healthStore;
                // The sent count is subtracted instead of resetting to zero, so increments made
                // after the read survive to the next flush. Reading 5 and finding 7 at write time
                // leaves 2.
                healthStore.putInt("pvuv", healthStore.readInt("pvuv") - pvuvCount);
            }
            if (lagCount > 0) {
                // log_lag holds a set value rather than a running count, so it is simply cleared
                // once sent.
                pvuvSender.statsStore.healthStore.putInt("log_lag", 0);
            }
        }
        // flow limit counters, keyed "flow_limit_type`<code>"
        ReportSender flowSender = this.reportSender;
        StatsStore flowStore = flowSender.statsStore;
        Set<String> flowKeys = flowStore.healthStore.getAll().keySet();
        // Counts are gathered in full before any log is sent or any counter written, so the store
        // changes only after the key scan ends.
        HashMap<String, Integer> flowCounts = new HashMap<>();
        for (String key : flowKeys) {
            // The prefix test has no backtick, so a matching key without a separator splits into
            // one part and is skipped by the length check.
            if (!TextUtils.isEmpty(key) && key.startsWith("flow_limit_type")) {
                int count = flowStore.healthStore.readInt(key);
                if (count > 0) {
                    flowCounts.put(key, count);
                }
            }
        }
        for (Map.Entry<String, Integer> entry : flowCounts.entrySet()) {
            int count = entry.getValue();
            if (count > 0) {
                // "flow_limit_type`429" splits into ["flow_limit_type", "429"], giving code "429".
                // Any further backtick segments are ignored.
                String[] parts = entry.getKey().split("`");
                if (parts.length >= 2) {
                    String code = parts[1];
                    ReportLog flowLog = new CoreReportLog("efs_core", "flow_limit_type", flowSender.config);
                    flowLog.putParam("code", code);
                    flowLog.putParam("cnt", count);
                    flowSender.uploader.send(flowLog);
                    StatsStore store = flowSender.statsStore;
                    String key = entry.getKey();
                    HealthStore healthStore = store.healthStore;
                    // Lowered by the sent amount, as with pvuv, so counts added during the upload
                    // stay stored.
                    healthStore.putInt(key, healthStore.readInt(key) - count);
                }
            }
        }
        // request success counters, keyed "req_succ_rate`<path>`<rep_code>`<px_code>"
        ReportSender rateSender = this.reportSender;
        StatsStore rateStore = rateSender.statsStore;
        Set<String> rateKeys = rateStore.healthStore.getAll().keySet();
        HashMap<String, Integer> rateCounts = new HashMap<>();
        for (String key : rateKeys) {
            if (!TextUtils.isEmpty(key) && key.startsWith("req_succ_rate")) {
                int count = rateStore.healthStore.readInt(key);
                if (count > 0) {
                    rateCounts.put(key, count);
                }
            }
        }
        for (Map.Entry<String, Integer> entry : rateCounts.entrySet()) {
            int count = entry.getValue();
            if (count > 0) {
                // "req_succ_rate`/api`200`0" yields path "/api", rep_code "200" and px_code "0".
                // split drops trailing empty strings, so an empty px_code leaves three parts and
                // that key is never sent.
                String[] parts = entry.getKey().split("`");
                if (parts.length >= 4) {
                    String path = parts[1];
                    String repCode = parts[2];
                    String pxCode = parts[3];
                    ReportLog rateLog = new CoreReportLog("efs_core", "req_succ_rate", rateSender.config);
                    rateLog.putParam("path", path);
                    rateLog.putParam("rep_code", repCode);
                    rateLog.putParam("px_code", pxCode);
                    rateLog.putParam("cnt", count);
                    rateSender.uploader.send(rateLog);
                    StatsStore store = rateSender.statsStore;
                    String key = entry.getKey();
                    HealthStore healthStore = store.healthStore;
                    healthStore.putInt(key, healthStore.readInt(key) - count);
                }
            }
        }
    }

    @Override
    public final void a(String configVersion) {
        Objects.requireNonNull(this.sdkConfig);
        Objects.requireNonNull(SdkRuntime.instance);
        ReportSender reportSender = this.reportSender;
        // Each call sends one config_coverage log carrying the version; nothing is counted or
        // stored.
        ReportLog biLog = new CoreReportLog("efs_core", "config_coverage", reportSender.config);
        biLog.putParam("cver", configVersion);
        reportSender.uploader.send(biLog);
    }

    @Override
    public final void a(boolean isGlobal) {
        // Sets the static collect endpoint and app id used by all later reports. Unlike the other
        // methods, it does no null checks.
        if (isGlobal) {
            ReportConfig.collectUrl = "https://gjapplog.ucweb.com/collect";
            ReportConfig.appId = "GLOBAL_APP_ID";
        } else {
            ReportConfig.collectUrl = "https://applog-perf.uc.cn/collect";
            ReportConfig.appId = "APP_ID";
        }
    }

    @Override
    public final void a(String path, String repCode, String pxCode) {
        Objects.requireNonNull(this.sdkConfig);
        Objects.requireNonNull(SdkRuntime.instance);
        StatsStore statsStore = this.statsStore;
        // Builds the key in the same backtick layout that b() expects when it splits into four
        // parts.
        String rateKey = StringJoinUtil.create("req_succ_rate`", path, "`", repCode, "`").append(pxCode).toString();
        HealthStore healthStore = statsStore.healthStore;
        healthStore.putInt(rateKey, healthStore.readInt(rateKey) + 1);
    }
}
