package unnamed;

import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;

/**
 * Shared start callback; the constructor picks the owner told that the request started: 0 the
 * discuss area page, 1 the order deletion.
 */
public final class DeleteStartListener implements StartAction {
    public final Object target;
    public final int kind;

    public DeleteStartListener(DiscussAreaPresenter target) {
        this.target = target;
        this.kind = 0;
    }

    public DeleteStartListener(TicketDetailPresenter.OrderDeleteCallback target) {
        this.target = target;
        this.kind = 1;
    }

    @Override
    public void onRequestStart(DoloresRequest request) {
        if (kind == 0) {
            DiscussAreaPresenter.handleLoadingStart((DiscussAreaPresenter) target, request);
        } else {
            ((TicketDetailPresenter.OrderDeleteCallback) target).onStart();
        }
    }
}
