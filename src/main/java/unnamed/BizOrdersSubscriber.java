package unnamed;

import io.reactivex.observers.DefaultObserver;

/** Observer of a ticket-order list request (arch.TicketPresenter); the caller handles each event. */
public abstract class BizOrdersSubscriber extends DefaultObserver<Object> {
}
