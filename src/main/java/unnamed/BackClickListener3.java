/*
 * Click listener that hands every click on its view to the onFragmentBackPressed method of the
 * fragment it was built with.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;

public class BackClickListener3 implements View.OnClickListener{

    final FilmCommentEditFragment fragment;

    public BackClickListener3(FilmCommentEditFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onFragmentBackPressed();
    }
}
