/*
 * Click handler on the film list screen that opens film search through FilmUtils.openSearchFilm,
 * given the fragment's hosting activity.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;

public class FilmListActivityClickListener implements View.OnClickListener {
    final FilmListModeFragment fragment;

    public FilmListActivityClickListener(FilmListModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FilmUtils.openSearchFilm(fragment.getActivity());
    }
}
