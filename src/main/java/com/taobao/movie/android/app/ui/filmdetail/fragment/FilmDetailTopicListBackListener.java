/*
 * Click handler that sends a back press to the activity hosting the given topic-list fragment.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.view.View;

class FilmDetailTopicListBackListener implements View.OnClickListener {
    final FilmDetailTopicListFragment fragment;

    FilmDetailTopicListBackListener(FilmDetailTopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Uses the activity's own back handling instead of finishing it directly.
        fragment.getActivity().onBackPressed();
    }
}
