/*
 * Fixes the comment type at 5 and exposes a public, writable page code that starts at 1.
 */
package com.taobao.movie.android.app.presenter.article;

public class TrailerCommentPresenter extends ArticleCommentUnitPresenter {
    @Override
    int getCommentType(){
        return 5;
    }

    public int pageCode=1;

    @Override
    public int getPageCode(){
        return pageCode;
    }
}
