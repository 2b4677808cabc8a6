/*
 * Dialog button handler whose click only dismisses the dialog that raised it, so any button wired
 * to it behaves alike and the held fragment is not called.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;

public class CommentEditDialogDismissListener implements DialogInterface.OnClickListener {
    final FilmCommentEditFragment fragment;

    public CommentEditDialogDismissListener(FilmCommentEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
