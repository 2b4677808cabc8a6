/*
 * Describes one request to the pop report endpoint, carrying a havanaId, remindInfo, popType and
 * utdid. The constructor fixes the API name and version in DamaiBaseRequest fields and turns off
 * the ECODE and session flags. The four values are then set through accessors. Each accessor first
 * asks InstrumentAPI whether the static handler supports its key and, if so, forwards the call
 * there instead of touching the field.
 */
package com.alibaba.pictures.bricks.live.wish.request;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.pictures.bricks.live.wish.bean.PopReportResult;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

/**
 * <br/> 想看弹层上报
 */
public final class PopReportRequest extends DamaiBaseRequest<PopReportResult> {
    /**
     * Keys do not follow field order: havanaId uses 1 and 2, utdid 3 and 4, remindInfo 5 and 6,
     * popType 7 and 8, and a handler must match these.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Boxed Long, so null means unset; unboxing it without a null check throws.
     */
    @Nullable
    private Long havanaId;
    @Nullable
    private String remindInfo;
    @Nullable
    private String popType;
    @Nullable
    private String utdid;

    public PopReportRequest() {
        // These are superclass fields, so every new instance starts with this API name and version
        // 1.0.
        super.API_NAME = "mtop.damai.wireless.ip.remind.pop.report";
        super.VERSION = "1.0";
        // Both flags are false, telling the base request that neither ECODE nor a session is
        // required.
        super.NEED_ECODE = false;
        super.NEED_SESSION = false;
    }

    @Nullable
    public final Long getHavanaId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return havanaId;
    }

    public final void setHavanaId(@Nullable Long havanaId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, havanaId});
            // Return so the field is not also written after the handler has run.
            return;
        }
        this.havanaId = havanaId;
    }

    /**
     * 想看提醒信息
     */
    @Nullable
    public final String getRemindInfo() {
        ISurgeon surgeon = $surgeonFlag;
        // Key 5 rather than 3, matching the key table on the handler field.
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return remindInfo;
    }

    /**
     * 想看提醒信息
     */
    public final void setRemindInfo(@Nullable String remindInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, remindInfo});
            return;
        }
        this.remindInfo = remindInfo;
    }

    /**
     * 弹层类型
     */
    @Nullable
    public final String getPopType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return popType;
    }

    /**
     * 弹层类型
     */
    public final void setPopType(@Nullable String popType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, popType});
            return;
        }
        this.popType = popType;
    }

    @Nullable
    public final String getUtdid() {
        ISurgeon surgeon = $surgeonFlag;
        // Key 3 belongs to utdid even though its accessors come last.
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return utdid;
    }

    public final void setUtdid(@Nullable String utdid) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, utdid});
            // Returning skips the field write when the handler takes the call.
            return;
        }
        this.utdid = utdid;
    }
}
