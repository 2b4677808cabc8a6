/*
 * Art-show calendar request typed on ArtShowCalendarVO; the constructor sets the inherited API
 * name and version and clears the session and ecode flags, while city code, lastId and page size
 * live in private fields behind final accessors.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.request.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class GetFilmCalendarRequest extends BaseRequest<ArtShowCalendarVO> {

    @Nullable
    private String cityCode;
    @Nullable
    private String lastId;

    /**
     * Starts at 10; setPageSize stores any int unchecked.
     */
    private int pageSize = 10;

    public GetFilmCalendarRequest() {
        API_NAME = "mtop.film.MtopArtShowAPI.getArtShowCalendar";
        VERSION = "1.0";
        NEED_SESSION = false;
        NEED_ECODE = false;
    }

    @Nullable
    public final String getCityCode() {
        return cityCode;
    }

    public final void setCityCode(@Nullable String cityCode) {
        this.cityCode = cityCode;
    }

    @Nullable
    public final String getLastId() {
        return lastId;
    }

    public final void setLastId(@Nullable String lastId) {
        this.lastId = lastId;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
