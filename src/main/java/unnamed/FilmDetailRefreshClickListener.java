/*
 * Click handler that reloads the film detail page: it hides the empty and blank items, shows the
 * loading and blank items on the combo list, then calls fragment.refresh().
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmDetailBaseFragment;

public class FilmDetailRefreshClickListener implements View.OnClickListener {

    final FilmDetailBaseFragment fragment;

    public FilmDetailRefreshClickListener(FilmDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getComboList().hideEmptyItem();
        fragment.hideBlankItem();
        fragment.getComboList().showLoadingItem();
        fragment.showBlankItem();
        fragment.refresh();
    }
}
