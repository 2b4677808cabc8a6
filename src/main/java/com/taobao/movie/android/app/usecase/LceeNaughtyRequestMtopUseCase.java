/*
 * Pages a request by city code, show id and page index on top of LceeSimpleMtopUseCase. The base
 * no-argument refresh and request are sealed with exceptions. doRefresh(cityCode, showId) requests
 * page 1, and doLoadMore requests a page the caller chooses. After each shown response,
 * showContent stores the subclass's hasMore verdict, which gates later load-more calls.
 */
package com.taobao.movie.android.app.usecase;

import android.content.Context;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public abstract class LceeNaughtyRequestMtopUseCase<T extends BaseResponse> extends LceeSimpleMtopUseCase<T> {


    public LceeNaughtyRequestMtopUseCase(Context context) {
        super(context);
    }

    /**
     * Returns false, sending nothing, while loading or when the last response said no more data
     * exists; page numbering is left to the caller.
     */
    public boolean doLoadMore(String cityCode, String showId, int pageIndex) {
        if (!isLoading && hasMore) {
            realRequestData(cityCode, showId, pageIndex, getPageSize());
            return true;
        }
        return false;
    }

    @Override
    public final boolean doRefresh() {
        throw new IllegalStateException("这个方法不使用");
    }

    public abstract void realRequestData(String cityCode, String showId, int pageIndex, int pageSize);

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
     * Only an in-flight request blocks a refresh; hasMore is not consulted.
     */
    public boolean doRefresh(String cityCode, String showId) {
        if (isLoading) {
            return false;
        } else {
            realRequestData(cityCode, showId, 1, getPageSize());
            return true;
        }
    }


    @Override
    protected void showContent(boolean isRefresh, T mtopResp) {
        super.showContent(isRefresh, mtopResp);
        // Set after the parent callback so it describes the response just shown.
        hasMore = hasMore(isRefresh, mtopResp);
    }


}
