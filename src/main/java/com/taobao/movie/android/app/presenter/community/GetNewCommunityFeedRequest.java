/*
 * Community feed list request typed on CommunityHomepageVO; the constructor sets the inherited API
 * name and version and clears the session and ecode flags. City code and lastId start null and
 * pageSize at 10, each changed only through its setter.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.request.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class GetNewCommunityFeedRequest extends BaseRequest<CommunityHomepageVO> {

    @Nullable
    private String cityCode;
    @Nullable
    private String lastId;

    /**
     * Any int is stored as is; nothing here bounds it.
     */
    private int pageSize = 10;

    public GetNewCommunityFeedRequest() {
        API_NAME = "mtop.film.MtopCommunityFeedAPI.communityFeedList";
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
