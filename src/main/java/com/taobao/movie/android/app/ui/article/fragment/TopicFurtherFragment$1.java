/*
 * Click listener tied to one TopicFurtherFragment, whose clicks act as the system back key for
 * that fragment's screen.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.view.View;

class TopicFurtherFragment$1 implements View.OnClickListener {
    final TopicFurtherFragment fragment;

    TopicFurtherFragment$1(TopicFurtherFragment topicFurtherFragment) {
        this.fragment = topicFurtherFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The clicked view is ignored; the activity comes from getActivity.
        this.fragment.getActivity().onBackPressed();
    }
}
