/*
 * Click handler that calls UpcomingFilmStikyFragment.access$000 with the fragment given at
 * construction, ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmStikyFragment;

public class UpcomingFilmStickyClickListener implements View.OnClickListener {
    final UpcomingFilmStikyFragment fragment;

    public UpcomingFilmStickyClickListener(UpcomingFilmStikyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UpcomingFilmStikyFragment.access$000(fragment);
    }
}
