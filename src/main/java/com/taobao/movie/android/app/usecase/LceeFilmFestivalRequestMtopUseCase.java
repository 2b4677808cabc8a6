/*
 * Pages a request by city code and page index on top of LceeSimpleMtopUseCase. It replaces the
 * base no-argument refresh and request with versions that take those arguments.
 * doRefresh(cityCode) asks for page 1, doLoadMore asks for a page the caller supplies, and
 * showContent stores the subclass's hasMore verdict after each shown response. That stored flag
 * gates the next load-more.
 */
package com.taobao.movie.android.app.usecase;

import android.content.Context;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public abstract class LceeFilmFestivalRequestMtopUseCase<T extends BaseResponse> extends LceeSimpleMtopUseCase<T> {
    public LceeFilmFestivalRequestMtopUseCase(Context context) {
        super(context);
    }

    /**
     * Returns false without requesting while a request is in flight or after a response reported
     * no more data; the caller tracks which page to ask for next.
     */
    public boolean doLoadMore(String cityCode, int pageIndex) {
        if (!isLoading && hasMore) {
            realRequestData(false, cityCode, pageIndex, getPageSize());
            return true;
        }
        return false;
    }

    @Override
    public final boolean doRefresh() {
        throw new IllegalStateException("这个方法不使用");
    }

    public abstract void realRequestData(boolean isRefresh, String cityCode, int pageIndex, int pageSize);

    protected abstract boolean hasMore(boolean isRefresh, T mtopResp);

    public abstract int getPageSize();

    @Override
    protected final void realRequestData() {
        throw new IllegalStateException("这个方法不使用");
    }

    public boolean hasMore = false;

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Refresh checks only isLoading, not hasMore, and always restarts from page 1.
     */
    public boolean doRefresh(String cityCode) {
        if (isLoading) {
            return false;
        } else {
            realRequestData(true, cityCode, 1, getPageSize());
            return true;
        }
    }


    @Override
    protected void showContent(boolean isRefresh, T mtopResp) {
        super.showContent(isRefresh, mtopResp);
        // Runs after the parent callback, so hasMore reflects the response just shown.
        hasMore = hasMore(isRefresh, mtopResp);
    }


}
