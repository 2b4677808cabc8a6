/*
 * Holds the parameters for one page of cinemas, returning CinemasPageResult, and can act as a
 * preload request. The caller fills the public fields directly. toString renders every field,
 * including the inherited asac, into one string, and preLoadCacheKey hashes that string, so the
 * key follows the full parameter set. Both methods first offer the call to the static ISurgeon
 * hook, under indexes 1 and 2.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.preload.IPreloadRequest;
import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;

import unnamed.QuotedFieldAppender;
import unnamed.StringBuilderUtil2;

public class CinemasPageRequest extends BaseRequest<CinemasPageResult> implements IPreloadRequest {
    /**
     * Shared by all instances. When InstrumentAPI.support accepts an index, that method's own body
     * is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * activityId, isMovieDate and scenarioType are boxed, so they can stay null. The primitive
     * coordinate, paging and showDate fields default to zero instead.
     */
    public Long activityId;
    public String areaCode;
    public String brandCode;
    public String cityCode;
    public String externalSupport;
    public String fieldExcludeOrInclude;
    public Integer isMovieDate;
    public double latitude;
    public double longitude;
    public String mallCode;
    public String memberSupport;
    public String orderId;
    public String orderIdType;
    public String pageCode;
    public int pageIndex;
    public int pageSize;
    public String regionName;
    public Integer scenarioType;
    public long showDate;
    public String showId;
    public String showTime;
    public String sortType;
    public String stationCode;
    public String subwayCode;
    public String support;
    public String supportList;
    public String versionCode;
    public String API_NAME = "mtop.film.MtopCinemaAPI.getCinemaListInPage";
    public String VERSION = "7.5";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    @Override
    @Nullable
    public String preLoadCacheKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // toString can itself be dispatched, so a patched toString also changes this key. For
        // example, a hash of 1234 gives the API name followed by 1234.
        return this.API_NAME + toString().hashCode();
    }

    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // each helper call appends the value, the closing quote and the next label
        StringBuilder sb = StringBuilderUtil2.createBuilder("CinemasPageRequest{cityCode='");
        // Each quoted label ends with an opening quote, and the helper is given '\'' as the
        // closing quote. Every quoted label must keep that opening quote so the output stays
        // balanced.
        QuotedFieldAppender.appendQuoted(sb, this.cityCode, '\'', ", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", showId='");
        QuotedFieldAppender.appendQuoted(sb, this.showId, '\'', ", activityId=");
        // A null boxed value here appends the text null rather than failing.
        sb.append(this.activityId);
        sb.append(", pageIndex=");
        sb.append(this.pageIndex);
        sb.append(", pageSize=");
        sb.append(this.pageSize);
        sb.append(", regionName='");
        QuotedFieldAppender.appendQuoted(sb, this.regionName, '\'', ", support='");
        QuotedFieldAppender.appendQuoted(sb, this.support, '\'', ", supportList='");
        QuotedFieldAppender.appendQuoted(sb, this.supportList, '\'', ", showDate=");
        sb.append(this.showDate);
        sb.append(", showTime='");
        QuotedFieldAppender.appendQuoted(sb, this.showTime, '\'', ", pageCode='");
        QuotedFieldAppender.appendQuoted(sb, this.pageCode, '\'', ", memberSupport='");
        QuotedFieldAppender.appendQuoted(sb, this.memberSupport, '\'', ", sortType='");
        QuotedFieldAppender.appendQuoted(sb, this.sortType, '\'', ", brandCode='");
        QuotedFieldAppender.appendQuoted(sb, this.brandCode, '\'', ", areaCode='");
        QuotedFieldAppender.appendQuoted(sb, this.areaCode, '\'', ", mallCode='");
        QuotedFieldAppender.appendQuoted(sb, this.mallCode, '\'', ", subwayCode='");
        QuotedFieldAppender.appendQuoted(sb, this.subwayCode, '\'', ", stationCode='");
        QuotedFieldAppender.appendQuoted(sb, this.stationCode, '\'', ", versionCode='");
        QuotedFieldAppender.appendQuoted(sb, this.versionCode, '\'', ", externalSupport='");
        QuotedFieldAppender.appendQuoted(sb, this.externalSupport, '\'', ", isMovieDate=");
        sb.append(this.isMovieDate);
        sb.append(", scenarioType=");
        sb.append(this.scenarioType);
        sb.append(", orderId='");
        QuotedFieldAppender.appendQuoted(sb, this.orderId, '\'', ", orderIdType='");
        QuotedFieldAppender.appendQuoted(sb, this.orderIdType, '\'', ", fieldExcludeOrInclude='");
        QuotedFieldAppender.appendQuoted(sb, this.fieldExcludeOrInclude, '\'', ", API_NAME='");
        QuotedFieldAppender.appendQuoted(sb, this.API_NAME, '\'', ", VERSION='");
        QuotedFieldAppender.appendQuoted(sb, this.VERSION, '\'', ", NEED_ECODE=");
        // asac is not declared in this class; it comes from the parent request. It is appended
        // last, after NEED_SESSION, and closed with its own quote and the brace.
        return sb.append(this.NEED_ECODE).append(", NEED_SESSION=").append(this.NEED_SESSION).append(", asac='").append(this.asac)
                .append('\'').append('}').toString();
    }
}
