/*
 * Click handler for sticky film lists that swaps the combo list's empty item for its loading item,
 * then calls fragment.refresh() to reload the data.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmStikyListBaseFragment;

public class FilmStickyRefreshClickListener implements View.OnClickListener {

    final FilmStikyListBaseFragment fragment;


    public FilmStickyRefreshClickListener(FilmStikyListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getComboList().hideEmptyItem();
        fragment.getComboList().showLoadingItem();
        fragment.refresh();
    }
}
