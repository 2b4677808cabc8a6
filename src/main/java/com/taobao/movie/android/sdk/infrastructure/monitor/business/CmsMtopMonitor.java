/*
 * Monitors a CMS mtop call under the point name "cms_mtop". The return code it records is
 * forwarded to the base point as its business code.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * mtop接口监控
 */
public final class CmsMtopMonitor extends BaseTppAppMonitorPoint {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    @Override
    public String getPointName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "cms_mtop";
    }

    /**
     *  业务码
     */
    private @Nullable String returnCode;

    /**
     * Reads the field directly, without checking the surgeon hook as the other methods do.
     */
    public final @Nullable String getReturnCode() {
        return returnCode;
    }

    public final void setReturnCode(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        // Setting the code also calls setBizCode with the same value, so both stay equal,
        // including when it is null.
        returnCode = str;
        setBizCode(str);
    }
}
