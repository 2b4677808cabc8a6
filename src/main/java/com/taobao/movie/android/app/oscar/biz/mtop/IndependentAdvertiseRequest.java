/*
 * Request to the independent queryAdvertise API, typed to return a list of BannerMo items; the
 * constructor sets the endpoint name and version 1.0 and turns off both ecode and session. Four
 * nullable string parameters are kept private and reached only through final getters and setters.
 * Each accessor first asks InstrumentAPI whether the static $surgeonFlag handler supports its own
 * string key. If it does, the call goes to that handler with this, plus the new value for setters,
 * and the field is not touched; otherwise the plain field read or write runs.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 独立出来的广告请求
 */
public final class IndependentAdvertiseRequest extends BaseRequest<List<? extends BannerMo>> {
    /**
     * When this handler is null or lacks a key, every accessor falls through to its field.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String bizId;

    @Nullable
    private String bizType;

    @Nullable
    private String code;

    @Nullable
    private String comboAlipayCityId;

    /**
     * Writes into the API_NAME, VERSION and flag fields inherited from BaseRequest, because this
     * class declares none of its own.
     */
    public IndependentAdvertiseRequest() {
        this.API_NAME = "mtop.film.MtopIndependentAdvertiseAPI.queryAdvertise";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    @Nullable
    public final String getBizId() {
        ISurgeon surgeon = $surgeonFlag;
        // Keys pair up per property: 7 reads and 8 writes bizId, 5 and 6 serve bizType, 3 and 4
        // serve code, and 1 and 2 serve comboAlipayCityId.
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.bizId;
    }

    @Nullable
    public final String getBizType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.bizType;
    }

    @Nullable
    public final String getCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.code;
    }

    @Nullable
    public final String getComboAlipayCityId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.comboAlipayCityId;
    }

    public final void setBizId(@Nullable String bizId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, bizId});
            // Returning here skips the assignment below, so a dispatched setter leaves bizId as it
            // was.
            return;
        }
        this.bizId = bizId;
    }

    public final void setBizType(@Nullable String bizType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, bizType});
            return;
        }
        this.bizType = bizType;
    }

    public final void setCode(@Nullable String code) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, code});
            return;
        }
        this.code = code;
    }

    public final void setComboAlipayCityId(@Nullable String comboAlipayCityId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, comboAlipayCityId});
            return;
        }
        this.comboAlipayCityId = comboAlipayCityId;
    }
}
