/*
 * View click handler that sends the hosting activity a back press, so the film detail screen acts
 * as if the system back key were used.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmDetailBaseFragment;

public class FilmDetailBackClickListener implements View.OnClickListener {

    final FilmDetailBaseFragment fragment;

    public FilmDetailBackClickListener(FilmDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
