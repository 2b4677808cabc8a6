/*
 * Click listener tied to the enclosing fragment; every click on the view it is set on calls the
 * fragment's loadMoreData.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.view.View;

class UpcomingFilmStikyFragment$2 implements View.OnClickListener {
    final UpcomingFilmStikyFragment this$0;

    UpcomingFilmStikyFragment$2(UpcomingFilmStikyFragment fragment) {
        super();
        this.this$0 = fragment;
    }

    @Override
    public void onClick(View view) {
        this.this$0.loadMoreData();
    }
}
