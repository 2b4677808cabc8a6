/*
 * Click handler that closes the activity hosting the given profile fragment, whatever view was
 * clicked.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.view.View;

class FilmDetailProfileBackListener implements View.OnClickListener {
    final FilmDetailProfileFragment fragment;

    FilmDetailProfileBackListener(FilmDetailProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Ends the activity outright, so no back-press handling runs.
        fragment.getBaseActivity().finish();
    }
}
