/*
 * Base for Maybe sources that checks the observer is non-null, then calls subscribeActual.
 * NullPointerExceptions pass through unchanged; any other throwable is reported to ErrorReporter4
 * and rethrown as a NullPointerException carrying it as the cause.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.annotations.SchedulerSupport;

import java.util.Objects;

public abstract class SafeMaybeSource<T> implements MaybeSource<T> {

    @SchedulerSupport("none")
    @Override 
    public final void subscribe(MaybeObserver<? super T> maybeObserver) {
        Objects.requireNonNull(maybeObserver, "observer is null");

        try {
            subscribeActual(maybeObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable error) {
            ErrorReporter4.report(error);
            NullPointerException exception = new NullPointerException("subscribeActual failed");
            exception.initCause(error);
            throw exception;
        }
    }

    protected abstract void subscribeActual(MaybeObserver<? super T> maybeObserver);
}
