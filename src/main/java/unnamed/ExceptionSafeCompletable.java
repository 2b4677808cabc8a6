package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.annotations.SchedulerSupport;

import java.util.Objects;

/**
 * Subclasses implement subscribeActual. A null observer is rejected before it runs, and initCause
 * keeps the original error in the trace of the thrown exception.
 */
public abstract class ExceptionSafeCompletable implements CompletableSource {

    @Override
    @SchedulerSupport(SchedulerSupport.NONE)
    public final void subscribe(CompletableObserver s) {
        Objects.requireNonNull(s, "s is null");

        try {
            subscribeActual(s);
        } catch (NullPointerException e) {
            // A NullPointerException passes through unchanged and is not reported to
            // GlobalErrorHandler.
            throw e;
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            GlobalErrorHandler.onError(e);
            // only NullPointerException is passed on; other errors are wrapped in one
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    protected abstract void subscribeActual(CompletableObserver s);
}
