/*
 * Click handler that retries loading film comments on the film detail combo list.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmDetailBaseFragment;

public class FilmDetailCommentsClickListener implements View.OnClickListener {

    final FilmDetailBaseFragment fragment;

    public FilmDetailCommentsClickListener(FilmDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Empty and blank items are hidden before the loading and blank items are shown, so only
        // the loading state is visible while requestComments runs.
        fragment.getComboList().hideEmptyItem();
        fragment.hideBlankItem();
        fragment.getComboList().showLoadingItem();
        fragment.showBlankItem();
        fragment.requestComments();
    }
}
