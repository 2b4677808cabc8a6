/*
 * Request object for the search-suggestion API. The constructor fixes the API name and version and
 * turns off the ecode and session flags inherited from BaseRequest. Callers fill the keyword, city
 * id and coordinates through the setters.
 */
package com.alibaba.pictures.bricks.search.v2.request;

import com.alibaba.pictures.bricks.search.v2.bean.SuggestRes;
import com.alibaba.pictures.request.BaseRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchSugWordRequest extends BaseRequest<SuggestRes> {

    /**
     * Every instance gets the same four protocol values here, and no other code in this class
     * changes them.
     */
    public SearchSugWordRequest() {
        this.API_NAME = "mtop.damai.wireless.ysearch.suggest";
        this.VERSION = "1.1";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    /**
     * Keyword, city id and coordinates are held as nullable strings with no validation or default,
     * so any field that is never set stays null.
     */
    @Nullable
    private String keyword;

    @Nullable
    private String comboCityId;

    @Nullable
    private String longitude;

    @Nullable
    private String latitude;

    @Nullable
    public final String getComboCityId() {
        return this.comboCityId;
    }

    @Nullable
    public final String getKeyword() {
        return this.keyword;
    }

    @Nullable
    public final String getLatitude() {
        return this.latitude;
    }

    @Nullable
    public final String getLongitude() {
        return this.longitude;
    }

    public final void setComboCityId(@Nullable String str) {
        this.comboCityId = str;
    }

    public final void setKeyword(@Nullable String str) {
        this.keyword = str;
    }

    public final void setLatitude(@Nullable String str) {
        this.latitude = str;
    }

    public final void setLongitude(@Nullable String str) {
        this.longitude = str;
    }

    /**
     * Returns the fixed label "damai" for every instance.
     */
    @NotNull
    @Override
    public String markRequestLabel() {
        return "damai";
    }
}
