/*
 * Pages a request with a last-id cursor. doRefresh clears the cursor and hasMore and then requests
 * with the empty id, while doLoadMore sends the stored cursor. After each shown response,
 * showContent asks the subclass whether more data exists. Only when it does is the next cursor
 * read from the response, so the cursor keeps its old value once the list ends.
 */
package com.taobao.movie.android.app.usecase;

import android.content.Context;

public abstract class LceeLastIdPagedSimpleMtopUseCase<T> extends LceeSimpleMtopUseCase<T> {


    private static final String DEFAULT_EMTPY_ID = "";

    public LceeLastIdPagedSimpleMtopUseCase(Context context) {
        super(context);
    }

    public boolean doLoadMore() {
        if (!isLoading && hasMore) {
            realRequestData(lastId);
            return true;
        }
        return false;
    }

    @Override
    public boolean doRefresh() {
        if (isLoading) {
            return false;
        } else {
            // Cursor and hasMore are cleared before the request, so a load-more cannot reuse a
            // stale cursor while the refresh is running.
            lastId = DEFAULT_EMTPY_ID;
            hasMore = false;
            realRequestData(DEFAULT_EMTPY_ID);
            return true;
        }
    }


    /**
     * Cursor sent by the next load-more; it is reset by doRefresh and resetLastId.
     */
    protected String lastId = DEFAULT_EMTPY_ID;

    public String getLastId() {
        return lastId;
    }


    public boolean hasMore = false;


    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Clears only the cursor; hasMore is left as it was.
     */
    public void resetLastId() {
        this.lastId = DEFAULT_EMTPY_ID;
    }

    protected abstract void realRequestData(String lastId);

    protected abstract boolean hasMore(boolean isRefresh, T mtopResp);

    protected abstract String getLastId(boolean isRefresh, T mtopResp);

    @Override
    protected void showContent(boolean isRefresh, T mtopResp) {
        super.showContent(isRefresh, mtopResp);
        hasMore = hasMore(isRefresh, mtopResp);
        // getLastId is consulted only when more data exists, so subclasses need not produce a
        // cursor for the final page.
        if (hasMore) {
            lastId = getLastId(isRefresh, mtopResp);
        }

    }

    @Override
    protected final void realRequestData() {
        throw new IllegalStateException("这个方法不使用");
    }


}
