/*
 * Describes the cinema schedule query, typed to return SchedulePageResponseViewMo, and lets a
 * preload layer key it through IPreloadRequest. preLoadCacheKey appends the hash of toString to
 * the API name. toString lists every field declared here plus the inherited platform, asac and
 * tpp_page, so two requests share a key only when those strings hash alike. Both methods first
 * offer the call to $surgeonFlag; if it takes toString, the key is built from that result instead.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.preload.IPreloadRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

import unnamed.QuotedFieldAppender;
import unnamed.StringBuilderUtil2;

public class FilmScheduleByCinemaRequest extends BaseRequest<SchedulePageResponseViewMo> implements IPreloadRequest {
    private static transient ISurgeon $surgeonFlag;
    public String cinemaId;

    public long activityId;

    public String showId;

    public String subChannel;

    public String oriTbOrderId;

    public String hall;

    public String showVersion; // 版本ID

    public String versionFilterType;

    public int isMovieDate;

    public String versionCode;

    public String hallTypeCode;

    public String recommendShowId; // 影片id

    public String latitude;         // 纬度

    public String longitude;        // 经度

    public String cityCode;

    /**
     * Preset to "APP_SCHEDULE"; it is part of toString, so changing it changes the preload key.
     */
    public String pageCode = "APP_SCHEDULE";

    public String API_NAME = "mtop.film.MtopScheduleAPI.getNewCinemaSchedules";

    public String VERSION = "1.0";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = true;


    @Override
    @Nullable
    public String preLoadCacheKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // String.hashCode is an int and may be negative, so a hash of -42 would give
        // "mtop.film.MtopScheduleAPI.getNewCinemaSchedules-42". A field added to this class stays
        // out of the key unless toString appends it too.
        return API_NAME + toString().hashCode();
    }

    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        StringBuilder builder = StringBuilderUtil2.createBuilder("FilmScheduleByCinemaRequest{cinemaId='");
        // Each appendQuoted call gets a field value, the quote character and the label that comes
        // next. That label ends in an opening quote when the following field is also quoted; plain
        // labels come before the numeric and boolean fields, which go through append.
        QuotedFieldAppender.appendQuoted(builder, this.cinemaId, '\'', ", activityId=");
        builder.append(this.activityId);
        builder.append(", showId='");
        QuotedFieldAppender.appendQuoted(builder, this.showId, '\'', ", subChannel='");
        QuotedFieldAppender.appendQuoted(builder, this.subChannel, '\'', ", oriTbOrderId='");
        QuotedFieldAppender.appendQuoted(builder, this.oriTbOrderId, '\'', ", hall='");
        QuotedFieldAppender.appendQuoted(builder, this.hall, '\'', ", showVersion='");
        QuotedFieldAppender.appendQuoted(builder, this.showVersion, '\'', ", versionFilterType='");
        QuotedFieldAppender.appendQuoted(builder, this.versionFilterType, '\'', ", isMovieDate=");
        builder.append(this.isMovieDate);
        builder.append(", versionCode='");
        QuotedFieldAppender.appendQuoted(builder, this.versionCode, '\'', ", hallTypeCode='");
        QuotedFieldAppender.appendQuoted(builder, this.hallTypeCode, '\'', ", recommendShowId='");
        QuotedFieldAppender.appendQuoted(builder, this.recommendShowId, '\'', ", latitude='");
        QuotedFieldAppender.appendQuoted(builder, this.latitude, '\'', ", longitude='");
        QuotedFieldAppender.appendQuoted(builder, this.longitude, '\'', ", cityCode='");
        QuotedFieldAppender.appendQuoted(builder, this.cityCode, '\'', ", pageCode='");
        QuotedFieldAppender.appendQuoted(builder, this.pageCode, '\'', ", VERSION='");
        QuotedFieldAppender.appendQuoted(builder, this.VERSION, '\'', ", NEED_ECODE=");
        builder.append(this.NEED_ECODE);
        builder.append(", NEED_SESSION=");
        builder.append(this.NEED_SESSION);
        builder.append(", platform='");
        // platform, asac and tpp_page are not declared here, so they come from BaseRequest and
        // take part in the preload key as well.
        QuotedFieldAppender.appendQuoted(builder, this.platform, '\'', ", asac='");
        QuotedFieldAppender.appendQuoted(builder, this.asac, '\'', ", tpp_page='");
        QuotedFieldAppender.appendQuoted(builder, this.tpp_page, '\'', ", API_NAME='");
        return builder.append(this.API_NAME).append('\'').append('}').toString();
    }
}
