/*
 * Click listener tied to one PosterFurtherFragment, whose clicks act as the system back key for
 * that fragment's screen.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.view.View;

class PosterFurtherFragment$1 implements View.OnClickListener {
    final PosterFurtherFragment fragment;

    PosterFurtherFragment$1(PosterFurtherFragment posterFurtherFragment) {
        this.fragment = posterFurtherFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The clicked view is ignored; the activity comes from getActivity.
        this.fragment.getActivity().onBackPressed();
    }
}
