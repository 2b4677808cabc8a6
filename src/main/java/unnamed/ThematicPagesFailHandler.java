package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.ui.thematic.presenter.ThematicPagesPresenter;

/**
 * Fail step of the thematic page requests: type 0 is the first page (refresh), any other value
 * the next page.
 */
public final class ThematicPagesFailHandler implements FailAction {
    public final ThematicPagesPresenter presenter;
    public final int type;

    public ThematicPagesFailHandler(ThematicPagesPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onFail(DoloresResponse failResponse) {
        if (type == 0) {
            ThematicPagesPresenter.handleRefreshFailure(presenter, failResponse);
        } else {
            ThematicPagesPresenter.handleMoreFailure(presenter, failResponse);
        }
    }
}
