/*
 * Supplies full-link tracker configuration for a lite process. Every config-fetch hook returns
 * false or null, so no config is fetched here. The per-node report flag and the handle timeout
 * come from TianyanLoggingStatus keys, each cached for ten minutes of elapsedRealtime. AB test ids
 * are delegated to the ConfigService.
 */
package com.alipay.android.phone.mobilesdk.apm.fulllink;

import android.os.SystemClock;

import com.alipay.android.phone.fulllinktracker.api.component.IFLConfigProvider;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.List;
import java.util.Map;

public final class FLLiteProcessConfigProvider implements IFLConfigProvider {

    /**
     * Config fetching is off in this process, and the fetch methods that follow return null.
     */
    @Override
    public final boolean shouldFetchFLConfig(int targetProcess) {
        return false;
    }

    @Override
    public final FLConfig fetchFLConfig(int targetProcess) {
        return null;
    }

    @Override
    public final FLConfig fetchLocalFLConfigBySync() {
        return null;
    }

    @Override
    public final boolean shouldFetchFLConfigByDefault() {
        return false;
    }

    @Override
    public final FLConfig fetchFLConfigByDefault() {
        return null;
    }

    /**
     * A value of -1 means never read, which forces a read on the first call.
     */
    private long lastEachNodeCheckTime = -1;
    private boolean eachNodeReportEnabled = false;

    @Override
    public final boolean isEachNodeReportEnabled() {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // 10 * 60000 is 600000 ms, or ten minutes. elapsedRealtime is monotonic, so wall-clock
            // changes don't affect the cache.
            if (lastEachNodeCheckTime < 0 || (elapsedRealtime - lastEachNodeCheckTime) >= 10 * 60000) {
                // The flag is enabled only when "ig_closeEachPage" is exactly "false"; a missing
                // value (null) leaves it disabled.
                eachNodeReportEnabled = "false".equals(TianyanLoggingStatus.getConfigValueByKey("ig_closeEachPage", null));
                lastEachNodeCheckTime = elapsedRealtime;
            }
        } catch (Throwable e) {
            // On failure the cached value is returned and the timestamp is not advanced, so the
            // next call reads again.
            LoggerFactory.getTraceLogger().error("FLink.FLLiteCfgProvider", "Unhandled error.", e);
        }
        return eachNodeReportEnabled;
    }

    @Override
    public final Map<String, String> getAbTestIds(List<String> abCodes) {
        // The ConfigService is looked up through the micro application context on every call.
        return ((ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName())).getAbTestIds(abCodes);
    }

    private long lastHandleTimeoutCheckTime = -1;
    /**
     * Returned until the first successful read of "ig_handleTimeout".
     */
    private long handleTimeout = 60;

    @Override
    public final long getHandleTimeout() {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (lastHandleTimeoutCheckTime < 0 || (elapsedRealtime - lastHandleTimeoutCheckTime) >= 10 * 60000) {
                // A non-numeric value makes parseLong throw. The catch keeps the previous timeout
                // and leaves the timestamp unset, so the read is retried.
                handleTimeout = Long.parseLong(TianyanLoggingStatus.getConfigValueByKey("ig_handleTimeout", "60"));
                lastHandleTimeoutCheckTime = elapsedRealtime;
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("FLink.FLLiteCfgProvider", "Unhandled error.", e);
        }
        return handleTimeout;
    }
}
