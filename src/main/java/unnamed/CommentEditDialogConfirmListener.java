/*
 * Dialog button handler for the film comment editor: any click, whichever button index arrives,
 * hands the held fragment to the static FilmCommentEditFragment.confirmDiscard.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;

public class CommentEditDialogConfirmListener implements DialogInterface.OnClickListener {
    final FilmCommentEditFragment fragment;

    public CommentEditDialogConfirmListener(FilmCommentEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FilmCommentEditFragment.confirmDiscard(fragment);
    }
}
