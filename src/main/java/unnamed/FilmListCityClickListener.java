/*
 * Click handler that opens the region list from the film list, using the fragment's
 * getBaseActivity() rather than getActivity().
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;

public class FilmListCityClickListener implements View.OnClickListener {

    final FilmListModeFragment fragment;

    public FilmListCityClickListener(FilmListModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FilmUtils.openRegionList(fragment.getBaseActivity());
    }
}
