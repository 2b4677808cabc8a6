/*
 * Holds the request parameters for querying a page of videos, with SortListVideoModel as the
 * response type. The constructor fixes the API name and version, turns off the ecode and session
 * requirements, and seeds pageCount and lastVideoId. Callers then fill the nullable fields through
 * the setters before the request is issued.
 */
package com.taobao.movie.android.app.presenter.video;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.SortListVideoModel;

import org.jetbrains.annotations.Nullable;

public final class VideoSortListRequest extends BaseRequest<SortListVideoModel> {
    @Nullable
    private String advertiseCode;
    @Nullable
    private String cityCode;
    @Nullable
    private String lastVideoId;
    /**
     * A primitive int, so unlike the other numeric fields it can't be null; the constructor sets
     * it to 10.
     */
    private int pageCount;
    /**
     * A boxed Integer left null until a caller sets it, so an unset page index stays
     * distinguishable from page 0.
     */
    @Nullable
    private Integer pageIndex;
    @Nullable
    private String showId;
    @Nullable
    private Integer videoCategory;

    @Nullable
    public final String getAdvertiseCode() {
        return this.advertiseCode;
    }

    @Nullable
    public final String getCityCode() {
        return this.cityCode;
    }

    @Nullable
    public final String getLastVideoId() {
        return this.lastVideoId;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    @Nullable
    public final Integer getPageIndex() {
        return this.pageIndex;
    }

    @Nullable
    public final String getShowId() {
        return this.showId;
    }

    @Nullable
    public final Integer getVideoCategory() {
        return this.videoCategory;
    }

    public final void setAdvertiseCode(@Nullable String advertiseCode) {
        this.advertiseCode = advertiseCode;
    }

    public final void setCityCode(@Nullable String cityCode) {
        this.cityCode = cityCode;
    }

    public final void setLastVideoId(@Nullable String lastVideoId) {
        this.lastVideoId = lastVideoId;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public final void setPageIndex(@Nullable Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setShowId(@Nullable String showId) {
        this.showId = showId;
    }

    public final void setVideoCategory(@Nullable Integer videoCategory) {
        this.videoCategory = videoCategory;
    }

    public VideoSortListRequest() {
        this.pageCount = 10;
        // Starts as the string "1" rather than null, so a request built without calling
        // setLastVideoId still carries a value.
        this.lastVideoId = "1";
        this.API_NAME = "mtop.film.MtopContentAPI.queryQuickLookVideoForShowDetail";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
