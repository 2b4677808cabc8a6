package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.ui.thematic.presenter.ThematicPagesPresenter;
import com.taobao.movie.android.integration.oscar.model.ThematicPagesMo;

/**
 * Success step of the thematic page requests: type 0 is the first page (refresh), any other value
 * the next page. The result must be a ThematicPagesMo.
 */
public final class ThematicPagesSuccessHandler implements SuccessAction {
    public final ThematicPagesPresenter presenter;
    public final int type;

    public ThematicPagesSuccessHandler(ThematicPagesPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess(Object result) {
        if (type == 0) {
            ThematicPagesPresenter.handleRefreshSuccess(presenter, (ThematicPagesMo) result);
        } else {
            ThematicPagesPresenter.handleMoreSuccess(presenter, (ThematicPagesMo) result);
        }
    }
}
