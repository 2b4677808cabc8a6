/*
 * Drives paging by passing a request-type string to the subclass, "0" on refresh and "2" on
 * load-more. Refresh is refused only while loading. Load-more also needs hasMore, which
 * showContent takes from the subclass after each shown response.
 */
package com.taobao.movie.android.app.usecase;

import android.content.Context;

public abstract class LceeRequestTypeSimpleMtopUseCase<T> extends LceeSimpleMtopUseCase<T> {


    public LceeRequestTypeSimpleMtopUseCase(Context context) {
        super(context);
    }

    public boolean doLoadMore() {
        if (!isLoading && hasMore) {
            // Skipped while loading or once the last response reported no more data, in which case
            // false is returned.
            realRequestData("2");
            return true;
        }
        return false;
    }

    @Override
    public boolean doRefresh() {
        if (isLoading) {
            return false;
        } else {
            realRequestData("0");
            return true;
        }
    }


    public boolean hasMore = false;


    public boolean isHasMore() {
        return hasMore;
    }


    public abstract void realRequestData(String requestType);

    protected abstract boolean hasMore(boolean isRefresh, T mtopResp);


    @Override
    protected void showContent(boolean isRefresh, T mtopResp) {
        super.showContent(isRefresh, mtopResp);
        // Updated after the parent callback so the next doLoadMore sees the latest response's
        // verdict.
        hasMore = hasMore(isRefresh, mtopResp);
    }

    @Override
    protected final void realRequestData() {
        throw new IllegalStateException("这个方法不使用");
    }


}
