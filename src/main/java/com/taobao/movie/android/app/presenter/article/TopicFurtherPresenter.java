/*
 * Uses the same title code as the poster variant, and only the subtitle code differs.
 */
package com.taobao.movie.android.app.presenter.article;

public class TopicFurtherPresenter extends ArticleOptionListPresenter {

    @Override
    public String getOptionTitle() {
        return "8";
    }

    @Override
    public String getOptionSubtitle() {
        return "3";
    }

}
