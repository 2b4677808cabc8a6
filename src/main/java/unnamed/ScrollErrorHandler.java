package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Error side of the header behavior's delayed "scroll idle" notification: the error is only
 * logged. It holds no state, so one shared instance serves every subscriber.
 */
public final class ScrollErrorHandler implements Consumer<Throwable> {
    public static final ScrollErrorHandler INSTANCE = new ScrollErrorHandler();

    private ScrollErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        Logger4.log(throwable);
    }
}
