/*
 * Community homepage request, also typed on CommunityHomepageVO, that differs from the feed list
 * request only in the API name its constructor sets. Version is set the same, both flags are off,
 * and city code, lastId and page size sit in private fields with final getters and setters.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.request.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class GetNewCommunityRequest extends BaseRequest<CommunityHomepageVO> {

    @Nullable
    private String cityCode;
    @Nullable
    private String lastId;

    /**
     * Defaults to 10; the setter accepts any int without a check.
     */
    private int pageSize = 10;

    public GetNewCommunityRequest() {
        API_NAME = "mtop.film.MtopCommunityAPI.communityHomepage";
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
