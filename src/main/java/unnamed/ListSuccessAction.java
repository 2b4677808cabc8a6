/*
 * Turns a successful load into a MineProfilePresenter callback, chosen by type, and passes the
 * result cast to List.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;

import java.util.List;

public final class ListSuccessAction implements SuccessAction {
    public final MineProfilePresenter handler;
    public final int type;

    public ListSuccessAction(MineProfilePresenter mineProfilePresenter, int i) {
        this.type = i;
        this.handler = mineProfilePresenter;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Type 0 delivers banners; any other value, not only 1, delivers services.
        switch (this.type) {
            case 0:
                MineProfilePresenter.onBannersLoaded(this.handler, (List) obj);
                return;
            default:
                MineProfilePresenter.onServicesLoaded(this.handler, (List) obj);
                return;
        }
    }
}
