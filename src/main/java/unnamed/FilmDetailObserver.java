/*
 * Routes observed value changes to one of two FilmDetailFragment handlers chosen by kind.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailFragment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public final class FilmDetailObserver implements Observer {
    public final FilmDetailFragment fragment;
    /**
     * 0 means the value is an Integer page index; any other value means it is a ShowMo.
     */
    public final int kind;

    public FilmDetailObserver(FilmDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object arg) {
        // The cast follows kind, so a value of the other type arriving under this kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                FilmDetailFragment.dispatchHorizonPageIndex(this.fragment, (Integer) arg);
                return;

            default:
                FilmDetailFragment.dispatchVideoShowMo(this.fragment, (ShowMo) arg);
                return;
        }
    }
}
