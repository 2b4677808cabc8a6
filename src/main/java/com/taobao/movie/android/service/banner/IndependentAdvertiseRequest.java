/*
 * Request for a list of BannerMo banners from the queryAdvertise API. It has the same shape as
 * CMSAdvertiseRequest but carries comboAlipayCityId in place of cityId. The constructor sets the
 * inherited API name and version 1.0, and turns off the ecode and session flags. Each accessor
 * checks the surgeon flag with its own key. When that key is supported, the call is forwarded to
 * surgeon$dispatch, passing this and any new value; otherwise the plain field is read or written.
 */
package com.taobao.movie.android.service.banner;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class IndependentAdvertiseRequest extends BaseRequest<List<? extends BannerMo>> {
    /**
     * Read once per call into a local, so the support check and the dispatch use the same
     * reference.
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
     * Only the inherited settings are assigned here; all four string fields start null.
     */
    public IndependentAdvertiseRequest() {
        this.API_NAME = "mtop.film.MtopIndependentAdvertiseAPI.queryAdvertise";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    /**
     * Key pairs per field (read/write): comboAlipayCityId 1/2, code 3/4, bizType 5/6, bizId 7/8.
     * No two accessors share a key.
     */
    @Nullable
    public final String getBizId() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "7") ? this.bizId : (String) surgeon.surgeon$dispatch("7", new Object[]{this});
    }

    @Nullable
    public final String getBizType() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "5") ? this.bizType : (String) surgeon.surgeon$dispatch("5", new Object[]{this});
    }

    @Nullable
    public final String getCode() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "3") ? this.code : (String) surgeon.surgeon$dispatch("3", new Object[]{this});
    }

    @Nullable
    public final String getComboAlipayCityId() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? this.comboAlipayCityId : (String) surgeon.surgeon$dispatch("1", new Object[]{this});
    }

    public final void setBizId(@Nullable String bizId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            this.bizId = bizId;
        } else {
            surgeon.surgeon$dispatch("8", new Object[]{this, bizId});
        }
    }

    public final void setBizType(@Nullable String bizType) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            this.bizType = bizType;
        } else {
            surgeon.surgeon$dispatch("6", new Object[]{this, bizType});
        }
    }

    public final void setCode(@Nullable String code) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            this.code = code;
        } else {
            surgeon.surgeon$dispatch("4", new Object[]{this, code});
        }
    }

    public final void setComboAlipayCityId(@Nullable String comboAlipayCityId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.comboAlipayCityId = comboAlipayCityId;
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, comboAlipayCityId});
        }
    }
}
