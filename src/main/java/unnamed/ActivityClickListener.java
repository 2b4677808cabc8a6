package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.filmdetail.FilmFandomItem;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmDetailBaseFragment;

/**
 * Forwards a tap to its owner: the film detail page's title bar click, or the fandom row's own
 * click.
 */
public final class ActivityClickListener implements View.OnClickListener {
    private final Object target;

    public ActivityClickListener(FilmDetailBaseFragment fragment) {
        this.target = fragment;
    }

    public ActivityClickListener(FilmFandomItem item) {
        this.target = item;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof FilmDetailBaseFragment) {
            FilmDetailBaseFragment.callTitleBarClick((FilmDetailBaseFragment) target, view);
        } else {
            ((FilmFandomItem) target).onClick(view);
        }
    }
}
