package unnamed;

import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.app.ui.thematic.presenter.ThematicPagesPresenter;

/**
 * Start step of the thematic page requests: type 0 is the first page (refresh), any other value
 * the next page.
 */
public final class ThematicPagesStartHandler implements StartAction {
    public final ThematicPagesPresenter presenter;
    public final int type;

    public ThematicPagesStartHandler(ThematicPagesPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onRequestStart(DoloresRequest request) {
        if (type == 0) {
            ThematicPagesPresenter.handleRefreshStart(presenter, request);
        } else {
            ThematicPagesPresenter.handleMoreStart(presenter, request);
        }
    }
}
