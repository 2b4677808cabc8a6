/*
 * Holds the parameters for one call of the mtop.film.MtopContentAPI.getFeeds API at version 9.3,
 * whose response type is FeedDoubleRowListInfoResponseVo. The constructor fixes the API name, the
 * version and two flags, and callers fill the remaining fields through the setters. Every accessor
 * first asks InstrumentAPI whether $surgeonFlag supports its id and, if so, returns or stores
 * through surgeon$dispatch instead of the field. The ids come in pairs, with the getter odd and
 * its setter the next even number, from 1 and 2 for cityCode up to 17 and 18 for showId.
 */
package com.taobao.movie.android.app.presenter.feed;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo;

import org.jetbrains.annotations.Nullable;

public final class GetFeedsRequest extends BaseRequest<FeedDoubleRowListInfoResponseVo> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The reference-typed fields start as null, so an unset value stays distinguishable from an
     * empty string or zero.
     */
    @Nullable
    private String cityCode;
    @Nullable
    private String fetchType;
    @Nullable
    private String latestAdIdList;
    /**
     * The numeric values are boxed (Integer, Long) so they too can be left null, unlike
     * networkType and needTopData below.
     */
    @Nullable
    private Integer topFeedType;
    @Nullable
    private Integer topIndex;
    @Nullable
    private Long showId;
    @Nullable
    private Long topId;
    /**
     * Starts at 2 when setNetworkType is never called; needTopData starts at 0 as Java's default
     * for int.
     */
    private int networkType = 2;
    private int needTopData;

    public GetFeedsRequest() {
        // API_NAME, VERSION, NEED_ECODE and NEED_SESSION are inherited fields, and assigning them
        // here sets the same values for every instance. This class has no setter for the two
        // flags, so both stay false unless the base class changes them.
        this.API_NAME = "mtop.film.MtopContentAPI.getFeeds";
        this.VERSION = "9.3";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    @Nullable
    public final String getCityCode() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? this.cityCode : (String) surgeon.surgeon$dispatch("1", new Object[]{this});
    }

    @Nullable
    public final String getFetchType() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "3") ? this.fetchType : (String) surgeon.surgeon$dispatch("3", new Object[]{this});
    }

    @Nullable
    public final String getLatestAdIdList() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "9") ? this.latestAdIdList : (String) surgeon.surgeon$dispatch("9", new Object[]{this});
    }

    /**
     * When dispatched, the Integer result is unboxed to int, whereas the boxed getters such as
     * getTopIndex return the dispatched object after a plain cast, null included.
     */
    public final int getNeedTopData() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "5") ? this.needTopData : ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this})).intValue();
    }

    public final int getNetworkType() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "7") ? this.networkType : ((Integer) surgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
    }

    @Nullable
    public final Long getShowId() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "17") ? this.showId : (Long) surgeon.surgeon$dispatch("17", new Object[]{this});
    }

    @Nullable
    public final Integer getTopFeedType() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "13") ? this.topFeedType : (Integer) surgeon.surgeon$dispatch("13", new Object[]{this});
    }

    @Nullable
    public final Long getTopId() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "11") ? this.topId : (Long) surgeon.surgeon$dispatch("11", new Object[]{this});
    }

    @Nullable
    public final Integer getTopIndex() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "15") ? this.topIndex : (Integer) surgeon.surgeon$dispatch("15", new Object[]{this});
    }

    /**
     * The setters only store the value; none of them validates or normalises it, so null and any
     * int pass through unchanged.
     */
    public final void setCityCode(@Nullable String cityCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.cityCode = cityCode;
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, cityCode});
        }
    }

    public final void setFetchType(@Nullable String fetchType) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            this.fetchType = fetchType;
        } else {
            surgeon.surgeon$dispatch("4", new Object[]{this, fetchType});
        }
    }

    public final void setLatestAdIdList(@Nullable String latestAdIdList) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            this.latestAdIdList = latestAdIdList;
        } else {
            surgeon.surgeon$dispatch("10", new Object[]{this, latestAdIdList});
        }
    }

    public final void setNeedTopData(int needTopData) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            this.needTopData = needTopData;
        } else {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(needTopData)});
        }
    }

    public final void setNetworkType(int networkType) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            this.networkType = networkType;
        } else {
            surgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(networkType)});
        }
    }

    public final void setShowId(@Nullable Long showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "18")) {
            this.showId = showId;
        } else {
            surgeon.surgeon$dispatch("18", new Object[]{this, showId});
        }
    }

    public final void setTopFeedType(@Nullable Integer topFeedType) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "14")) {
            this.topFeedType = topFeedType;
        } else {
            surgeon.surgeon$dispatch("14", new Object[]{this, topFeedType});
        }
    }

    public final void setTopId(@Nullable Long topId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            this.topId = topId;
        } else {
            surgeon.surgeon$dispatch("12", new Object[]{this, topId});
        }
    }

    public final void setTopIndex(@Nullable Integer topIndex) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "16")) {
            this.topIndex = topIndex;
        } else {
            surgeon.surgeon$dispatch("16", new Object[]{this, topIndex});
        }
    }
}
