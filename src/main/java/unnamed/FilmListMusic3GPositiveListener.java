/*
 * Dialog button handler that calls enable3GMusicPlay(true) on the music service of the
 * FilmListModeFragment held in outer.this$0, whatever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment$8;

public class FilmListMusic3GPositiveListener implements DialogInterface.OnClickListener {
    final FilmListModeFragment$8 outer;

    public FilmListMusic3GPositiveListener(FilmListModeFragment$8 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FilmListModeFragment.getMusicService(outer.this$0).enable3GMusicPlay(true);
    }
}
