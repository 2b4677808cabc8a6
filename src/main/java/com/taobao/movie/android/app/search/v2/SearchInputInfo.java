package com.taobao.movie.android.app.search.v2;

import java.io.Serializable;

public class SearchInputInfo implements Serializable {

    private String keyword;
    private String searchId;
    private int origin;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public SearchInputInfo(int origin) {
        this.origin = origin;
    }

    public SearchInputInfo(int origin, String keyword) {
        this.origin = origin;
        this.keyword = keyword;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SearchInputInfo input = (SearchInputInfo) o;
        // Equal only when origin and keyword both match; a null keyword matches only a null
        // keyword.
        return !(origin != input.origin
                || !(keyword == null ? input.keyword == null : keyword.equals(input.keyword)));
    }

    @Override
    public int hashCode() {
        // A null keyword counts as 0. Example: keyword "ab" (hash 3105) with origin 2 gives
        // 3107.
        return (keyword == null ? 0 : keyword.hashCode()) + origin;
    }
}
