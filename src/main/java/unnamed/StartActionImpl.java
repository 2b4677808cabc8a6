/*
 * Request-start hook for deleting an order; it tells the callback that the request has begun. Both
 * branches of the mode switch call onStart, so the mode does not change the outcome.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;

public final class StartActionImpl implements StartAction {
    public final int mode;
    public final MyTicketPresenter.DeleteOrderCallback callback;

    public StartActionImpl(MyTicketPresenter.DeleteOrderCallback deleteOrderCallback, int mode) {
        this.mode = mode;
        this.callback = deleteOrderCallback;
    }

    @Override
    public final void onRequestStart(DoloresRequest doloresRequest) {
        switch (this.mode) {
            case 0:
                this.callback.onStart();
                return;
            default:
                this.callback.onStart();
                return;
        }
    }
}
