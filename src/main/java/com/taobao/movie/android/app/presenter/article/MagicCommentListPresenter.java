/*
 * Overrides the two option-list hooks to return fixed string codes for this comment-list variant.
 */
package com.taobao.movie.android.app.presenter.article;

public class MagicCommentListPresenter  extends ArticleOptionListPresenter {

    @Override
    public String getOptionTitle() {
        return "1";
    }

    @Override
    public String getOptionSubtitle() {
        return "7";
    }

}
