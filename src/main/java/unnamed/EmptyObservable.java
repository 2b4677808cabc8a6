/*
 * Shares one RxJava Observable that emits no items: each subscriber receives onSubscribe with
 * EmptyDisposable and then onComplete at once, and operators can read it through ScalarCallable.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class EmptyObservable
        extends io.reactivex.Observable<Object> implements ScalarCallable<Object> {

    public static final io.reactivex.Observable<Object> EMPTY = new EmptyObservable();


    /**
     * Private so EMPTY stays the only instance.
     */
    private EmptyObservable() {

    }

    @Override
    public Object call() {
        return null; // null scalar is interpreted as an empty source
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }
}
