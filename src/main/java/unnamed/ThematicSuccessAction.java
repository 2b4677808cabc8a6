/*
 * Passes a successful ThematicPagesMo result to one of two ThematicPagesPresenter handlers, so the
 * same callback class serves both the first load and a refresh.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.ui.thematic.presenter.ThematicPagesPresenter;
import com.taobao.movie.android.integration.oscar.model.ThematicPagesMo;

public final class ThematicSuccessAction implements SuccessAction {
    public final int type;
    public final ThematicPagesPresenter presenter;

    public ThematicSuccessAction(ThematicPagesPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        // Type 0 is the load path and every other type counts as a refresh; both cast the result
        // the same way.
        switch (type) {
            case 0:
                ThematicPagesPresenter.onLoadThematicPagesSuccess(presenter, (ThematicPagesMo) result);
                return;
            default:
                ThematicPagesPresenter.onRefreshThematicPagesSuccess(presenter, (ThematicPagesMo) result);
                return;
        }
    }
}
