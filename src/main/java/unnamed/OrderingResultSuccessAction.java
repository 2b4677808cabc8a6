/*
 * Success callback that passes a loaded list to an OrderingResultBasePresenter: kind 0 shows it
 * through showBanner2, any other kind through showGuessYouLike2. The result is cast to List, so
 * any other type throws ClassCastException.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.presenter.order.OrderingResultBasePresenter;

import java.util.List;

public final class OrderingResultSuccessAction implements SuccessAction {
    public final int kind;
    public final OrderingResultBasePresenter presenter;

    public OrderingResultSuccessAction(OrderingResultBasePresenter presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        if (0 != kind) {
            OrderingResultBasePresenter.showGuessYouLike2(presenter, (List) obj);
        } else {
            OrderingResultBasePresenter.showBanner2(presenter, (List) obj);
        }
    }
}
