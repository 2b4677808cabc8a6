/*
 * Click handler that smoothly scrolls the film detail list back to the top; it casts
 * getComboList() to ComboListFragment, so any other list type throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmDetailBaseFragment;

public class FilmDetailScrollTopClickListener implements View.OnClickListener {

    final FilmDetailBaseFragment fragment;

    public FilmDetailScrollTopClickListener(FilmDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((ComboListFragment)fragment.getComboList()).getScrollView().smoothScrollTo(0, 0);
    }
}
