package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.annotations.SchedulerSupport;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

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
            // RxJavaPlugins.
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            // only NullPointerException is passed on; other errors are wrapped in one
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    protected abstract void subscribeActual(CompletableObserver s);
}
