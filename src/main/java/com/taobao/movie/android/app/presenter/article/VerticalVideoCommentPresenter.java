/*
 * Tunes the inherited comment-unit presenter by fixing its source type and letting callers change
 * the reported page size.
 */
package com.taobao.movie.android.app.presenter.article;

public class VerticalVideoCommentPresenter extends ArticleCommentUnitPresenter2 {
    /**
     * Defaults to 8 until setPageSize replaces it, with no range check on the new value.
     */
    int pageSize = 8;

    public VerticalVideoCommentPresenter() {
        sourceType = "1";
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    int getPageSize() {
        return pageSize;
    }

    public void clearContent(){
        this.content=null;
    }
}
