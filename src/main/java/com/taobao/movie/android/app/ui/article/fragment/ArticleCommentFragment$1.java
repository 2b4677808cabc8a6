/*
 * Click listener tied to one ArticleCommentFragment, whose clicks act as the system back key for
 * that fragment's screen.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.view.View;

class ArticleCommentFragment$1 implements View.OnClickListener {
    final ArticleCommentFragment fragment;

    ArticleCommentFragment$1(ArticleCommentFragment articleCommentFragment) {
        this.fragment = articleCommentFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The clicked view is ignored; the activity comes from getBaseActivity.
        this.fragment.getBaseActivity().onBackPressed();
    }
}
