/*
 * Request that yields a list of BannerMo banners from the queryCmsAdvertise API. The constructor
 * fixes the inherited API name and version and clears the ecode and session flags. Callers fill
 * the four nullable strings through the setters. Every getter and setter first checks the surgeon
 * flag with its own string key; if that key is supported, the call goes to surgeon$dispatch
 * instead of reading or writing the field.
 */
package com.taobao.movie.android.service.banner;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CMSAdvertiseRequest extends BaseRequest<List<? extends BannerMo>> {
    /**
     * Shared by all accessors below. While no key is supported for it, each accessor simply reads
     * or writes its field.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String bizId;

    @Nullable
    private String bizType;

    @Nullable
    private String cityId;

    @Nullable
    private String code;

    /**
     * These are inherited BaseRequest fields set per instance, so every CMSAdvertiseRequest
     * carries the same API name, version 1.0 and both flags false.
     */
    public CMSAdvertiseRequest() {
        this.API_NAME = "mtop.film.MtopIndependentAdvertiseAPI.queryCmsAdvertise";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    /**
     * Keys pair up per field, with one key to read and the next to write: cityId 1/2, code 3/4,
     * bizType 5/6, bizId 7/8. Each getter returns null until its setter has run.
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
    public final String getCityId() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? this.cityId : (String) surgeon.surgeon$dispatch("1", new Object[]{this});
    }

    @Nullable
    public final String getCode() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "3") ? this.code : (String) surgeon.surgeon$dispatch("3", new Object[]{this});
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

    public final void setCityId(@Nullable String cityId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.cityId = cityId;
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, cityId});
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
}
