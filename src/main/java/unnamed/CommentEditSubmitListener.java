/*
 * View click handler for the comment editor's submit control: each click passes the held fragment
 * to the static FilmCommentEditFragment.submitComment.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;

public class CommentEditSubmitListener implements View.OnClickListener {
    final FilmCommentEditFragment fragment;

    public CommentEditSubmitListener(FilmCommentEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FilmCommentEditFragment.submitComment(fragment);
    }
}
