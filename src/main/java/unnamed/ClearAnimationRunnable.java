package unnamed;

import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailHeaderKouBeiItem;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmDetailBaseFragment;

/**
 * Work posted until after layout: the film detail page measures its header again once the top
 * video is bound; the rating header starts its want-count animation.
 */
public final class ClearAnimationRunnable implements Runnable {
    private final Object target;

    public ClearAnimationRunnable(FilmDetailBaseFragment fragment) {
        this.target = fragment;
    }

    public ClearAnimationRunnable(FilmDetailHeaderKouBeiItem item) {
        this.target = item;
    }

    @Override
    public void run() {
        if (target instanceof FilmDetailBaseFragment) {
            FilmDetailBaseFragment.callComputeMaxHeight((FilmDetailBaseFragment) target);
        } else {
            FilmDetailHeaderKouBeiItem.startFavorAnimation((FilmDetailHeaderKouBeiItem) target);
        }
    }
}
