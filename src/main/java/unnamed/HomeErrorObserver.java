package unnamed;

import androidx.lifecycle.Observer;

import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmDetailBaseFragment;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmDetailFragment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

/**
 * Shared observer of the film detail page; the constructor picks what it observes: 0 the current
 * film (ShowMo), 1 the selected horizontal page (Integer).
 */
public final class HomeErrorObserver implements Observer<Object> {
    public final FilmDetailBaseFragment target;
    public final int kind;

    public HomeErrorObserver(FilmDetailFragment target) {
        this.target = target;
        this.kind = 0;
    }

    public HomeErrorObserver(FilmDetailBaseFragment target) {
        this.target = target;
        this.kind = 1;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            FilmDetailFragment.handleCurrentShowMo((FilmDetailFragment) target, (ShowMo) value);
        } else {
            FilmDetailBaseFragment.callHorizonPageIndexChanged(target, (Integer) value);
        }
    }
}
