/*
 * Dialog button listener that ignores which button was pressed and calls the fragment's
 * dealNoSaveToDraw, the counterpart of DialogConfirmListener.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;

public class DialogActionListener implements DialogInterface.OnClickListener{

    final FilmCommentEditFragment fragment;

    public DialogActionListener(FilmCommentEditFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dealNoSaveToDraw();
    }
}
