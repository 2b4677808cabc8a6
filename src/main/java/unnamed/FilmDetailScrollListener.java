/*
 * Scroll listener that fades the film detail toolbar in proportion to how far the combo scroll
 * view has moved vertically.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmDetailBaseFragment;
import com.taobao.movie.combolist.scrollview.ComboScrollView;

public class FilmDetailScrollListener implements ComboScrollView.ComboScrollListener {

    final FilmDetailBaseFragment fragment;

    public FilmDetailScrollListener(FilmDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(int x, int y) {

        // The fraction is the absolute y offset over fragment.maxHeight, so both scroll directions
        // count the same, and it goes to ToolbarUtils.updateAlpha without any clamping here.
        float percent = Math.abs(y) / fragment.maxHeight;

        ToolbarUtils.updateAlpha(FilmDetailBaseFragment.getToolbar(fragment), percent);

    }
}
