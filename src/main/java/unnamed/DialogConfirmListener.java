/*
 * Dialog button listener that calls the fragment's dealSaveToDraw for any button, paired with
 * DialogActionListener, which calls dealNoSaveToDraw instead.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;

public class DialogConfirmListener implements DialogInterface.OnClickListener{

    final FilmCommentEditFragment fragment;

    public DialogConfirmListener(FilmCommentEditFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dealSaveToDraw();
    }
}
