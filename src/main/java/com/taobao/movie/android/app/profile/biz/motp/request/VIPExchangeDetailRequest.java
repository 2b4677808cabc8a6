/*
 * Builds the request for the mtop.film.pfusercenter.profit.querydetail call. The BaseRequest type
 * parameter types its reply as OrderShowProfitDetailVO. The constructor fixes the API name,
 * version and the ecode and session flags, and callers then fill four query fields through
 * setters. Every getter and setter first asks InstrumentAPI whether its own key is supported on
 * $surgeonFlag. When it is, the call goes to surgeon$dispatch and the field is neither read nor
 * written.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.OrderShowProfitDetailVO;

import org.jetbrains.annotations.Nullable;

/**
 * 会员权益兑换详情查询
 */
public final class VIPExchangeDetailRequest extends BaseRequest<OrderShowProfitDetailVO> {
    /**
     * Static, so one value serves all instances; when InstrumentAPI.support accepts a key for it,
     * the matching accessor returns or delegates through its surgeon$dispatch.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private Long cityCode;
    @Nullable
    private Long profitId;
    /**
     * Starts at 2 and, unlike the three nullable fields, can never be null; it stays 2 unless
     * setProfitSource is called.
     */
    private int profitSource = 2;
    @Nullable
    private String spreadId;

    /**
     * Fills fields inherited from BaseRequest; both NEED_ECODE and NEED_SESSION are switched on
     * here, whereas YoukuAdRequest sets NEED_ECODE to false.
     */
    public VIPExchangeDetailRequest() {
        this.API_NAME = "mtop.film.pfusercenter.profit.querydetail";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }

    @Nullable
    public final Long getCityCode() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (Long) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.cityCode;
    }

    @Nullable
    public final Long getProfitId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (Long) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.profitId;
    }

    /**
     * The dispatched result is cast to Integer and unboxed with intValue, so a null return from
     * surgeon$dispatch would throw NullPointerException here.
     */
    public final int getProfitSource() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Integer) iSurgeon.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        return this.profitSource;
    }

    @Nullable
    public final String getSpreadId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (String) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.spreadId;
    }

    /**
     * getCityCode uses key 1 and this setter key 2; each field's getter and setter follow the same
     * odd/even step: 3/4 for profitId, 5/6 for profitSource, 7/8 for spreadId.
     */
    public final void setCityCode(@Nullable Long cityCode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, cityCode});
            return;
        }
        this.cityCode = cityCode;
    }

    public final void setProfitId(@Nullable Long profitId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, profitId});
            return;
        }
        this.profitId = profitId;
    }

    /**
     * The int is boxed with Integer.valueOf because surgeon$dispatch takes its arguments as an
     * Object array.
     */
    public final void setProfitSource(int profitSource) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(profitSource)});
            return;
        }
        this.profitSource = profitSource;
    }

    /**
     * Null is accepted and stored as it is; nothing here checks or trims the value.
     */
    public final void setSpreadId(@Nullable String spreadId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, spreadId});
            return;
        }
        this.spreadId = spreadId;
    }
}
