/*
 * Turns an Observable into a Maybe that emits only the last item. The inner observer overwrites a
 * held value on each onNext. On completion it signals success with that value, or plain completion
 * if no item arrived. Errors drop the held value and go straight downstream. The inner observer is
 * also the Disposable handed downstream, so disposing the Maybe cancels the upstream subscription.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableToMaybe<T> extends SafeMaybeSource<T> {

    final ObservableSource<T> source;

    public ObservableToMaybe(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        // Each subscriber gets its own LastItemObserver, so last-value state is never shared
        // between subscriptions.
        source.subscribe(new LastItemObserver<T>(observer));
    }

    static final class LastItemObserver<T> implements Observer<T>, Disposable {
        final MaybeObserver<? super T> downstream;

        Disposable upstream;

        /**
         * Null means no item has been seen yet, because RxJava sources do not emit null items.
         */
        T lastValue;

        LastItemObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == DisposableHelper.DISPOSED;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable when upstream is already set, so only the first
            // subscription is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            lastValue = value;
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            lastValue = null;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Marking upstream as disposed before signalling makes isDisposed report true once the
            // terminal event has arrived.
            upstream = DisposableHelper.DISPOSED;
            T v = lastValue;
            if (v != null) {
                lastValue = null;
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }
    }
}
