/*
 * Subscribes a CountObserver to the source and counts every onNext item. On completion it emits
 * the total as a single Long success. An error is passed on instead, and the count is dropped. An
 * empty source that completes yields 0. When this operator is fused into an Observable chain,
 * fuseToObservable substitutes RxJava's ObservableCount over the same source.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.observable.ObservableCount;

/**
 * 统计上游的消息数量
 *
 */

public final class ObservableCountSingle<T> extends AbstractSingle<Long> implements FuseToObservable<Long> {

    final ObservableSource<T> source;

    public ObservableCountSingle(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeSingle(SingleObserver<? super Long> s) {
        source.subscribe(new CountObserver(s));
    }

    @Override
    public Observable<Long> fuseToObservable() {
        return new ObservableCount<>(source);
    }

    static final class CountObserver implements Observer<Object>, Disposable {
        final SingleObserver<? super Long> downstream;

        /**
         * Null until onSubscribe runs, and dispose and isDisposed dereference it, so both expect
         * onSubscribe to have happened first.
         */
        Disposable upstream;

        long count;

        CountObserver(SingleObserver<? super Long> actual) {
            this.downstream = actual;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Setting DISPOSED before signalling makes isDisposed report true once the sequence
            // has terminated.
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(count);
        }

        @Override
        public void onError(Throwable t) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        }

        @Override
        public void onNext(Object t) {
            count++;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe while upstream is already set and disposes the
            // new Disposable, so only the first subscription is forwarded downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
