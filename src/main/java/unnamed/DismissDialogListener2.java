/*
 * Dialog button listener that closes the dialog whose button was pressed, whichever button it was,
 * and starts no other action in the fragment.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;

public class DismissDialogListener2 implements DialogInterface.OnClickListener{

    final FilmCommentEditFragment fragment;

    public DismissDialogListener2(FilmCommentEditFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
