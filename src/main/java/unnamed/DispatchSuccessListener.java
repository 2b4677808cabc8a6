/*
 * Success callback bound at construction to one presenter and one ticket detail; on success it
 * casts the untyped answer and passes all three to the presenter's static handler.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.integration.product.model.TicketDetailDispatchBean;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

/**
 * Hands the ticket page's dispatch answer (banner and derivatives) to its presenter.
 */
public final class DispatchSuccessListener implements SuccessAction {
    public final TicketDetailPresenter<?> presenter;
    public final TicketDetailMo ticketDetailMo;

    public DispatchSuccessListener(TicketDetailPresenter<?> presenter, TicketDetailMo ticketDetailMo) {
        this.presenter = presenter;
        this.ticketDetailMo = ticketDetailMo;
    }

    @Override
    public void onSuccess(Object bizResponse) {
        // The cast requires that the request was made for a TicketDetailDispatchBean; any other
        // answer type throws ClassCastException here.
        TicketDetailPresenter.handleDetailDispatch(presenter, ticketDetailMo, (TicketDetailDispatchBean) bizResponse);
    }
}
