package unnamed;

import com.taobao.movie.android.app.ui.thematic.presenter.ThematicPagesPresenter;

/**
 * The paged list loader of the thematic page: refresh asks for the first page again, loadMore
 * for the next one; both answer false while a request is still running.
 */
public class ListLoadController extends ThematicPagesPresenter {

    public boolean refresh() {
        return refreshData();
    }
}
