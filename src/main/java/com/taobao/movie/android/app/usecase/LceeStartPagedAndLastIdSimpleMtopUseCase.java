/*
 * Pages with both a page number and a last-id cursor. doRefresh requests page 1 with an empty
 * cursor, and doLoadMore copies shownPageNextId into reqeustPageId and sends it with the stored
 * cursor. When a response is shown, showContent sets shownPageNextId to one past the requested
 * page and refreshes the cursor and hasMore from the subclass. As a result, the page advances only
 * after a response has been shown.
 */
package com.taobao.movie.android.app.usecase;

import android.content.Context;

public abstract class LceeStartPagedAndLastIdSimpleMtopUseCase<T> extends LceeSimpleMtopUseCase<T> {


    private static final String DEFAULT_EMTPY_ID = "";
    private static final int DEFAULT_PAGE_START = 1;

    public LceeStartPagedAndLastIdSimpleMtopUseCase(Context context) {
        super(context);
    }

    public boolean doLoadMore() {
        if (!isLoading && hasMore) {
            // The requested page is remembered so showContent can compute the following page from
            // it.
            reqeustPageId = shownPageNextId;
            realRequestData(reqeustPageId, lastId);

            return true;
        }
        // When no more data exists, showEmpty is called with a null response; a call blocked only
        // by loading returns false without it.
        if (!hasMore) {
            showEmpty(false, null);
        }
        return false;
    }
    /**
     * Page to ask for on the next load-more, one past the last shown page.
     */
    protected int shownPageNextId = DEFAULT_PAGE_START;
    /**
     * Page of the most recent request, read by showContent.
     */
    protected int reqeustPageId = DEFAULT_PAGE_START;

    @Override
    public boolean doRefresh() {
        if (isLoading) {
            return false;
        } else {
            // hasMore and shownPageNextId are not reset here; showContent recomputes the next
            // page, e.g. refresh asks for page 1, showContent sets shownPageNextId to 2, and the
            // next load-more asks for page 2.
            reqeustPageId = DEFAULT_PAGE_START;
            lastId = DEFAULT_EMTPY_ID;
            realRequestData(DEFAULT_PAGE_START, DEFAULT_EMTPY_ID);
            return true;
        }
    }

    public int getRequestPageId() {
        return reqeustPageId;
    }

    public int getShownPageNextId() {
        return shownPageNextId;
    }

    protected String lastId = DEFAULT_EMTPY_ID;
    protected boolean hasMore = false;

    public boolean isHasMore() {
        return hasMore;
    }

    protected abstract void realRequestData(int nextPageid, String lastId);

    protected abstract boolean hasMore(boolean isRefresh, T mtopResp);

    protected abstract String getLastId(boolean isRefresh, T mtopResp);

    @Override
    protected void showContent(boolean isRefresh, T mtopResp) {
        super.showContent(isRefresh, mtopResp);
        shownPageNextId = reqeustPageId + 1;
        // The cursor is replaced on every shown response, including when hasMore becomes false.
        lastId = getLastId(isRefresh, mtopResp);
        hasMore = hasMore(isRefresh, mtopResp);

    }

    @Override
    protected final void realRequestData() {
        throw new IllegalStateException("这个方法不使用");
    }


}
