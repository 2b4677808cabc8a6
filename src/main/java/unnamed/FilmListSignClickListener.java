/*
 * Click handler that records a scan click tracking event, then opens the scan screen through
 * FilmUtils.openScan, passing the fragment itself.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;

public class FilmListSignClickListener implements View.OnClickListener {

    final FilmListModeFragment fragment;

    public FilmListSignClickListener(FilmListModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventTracker.trackScanClickOnFilmList();
        FilmUtils.openScan(fragment);
    }
}
