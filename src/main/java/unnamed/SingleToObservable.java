/*
 * Turns a single-value source into an Observable. Each subscription wraps the observer in
 * SingleObserverAdapter, which passes a success on as onNext then onComplete and an error as
 * onError. The adapter is also the Disposable handed downstream, and it forwards dispose and
 * isDisposed to the upstream.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleToObservable<T> extends Observable<T> {
    final SingleSource<? extends T> source;

    static final class SingleObserverAdapter<T> implements SingleObserver<T>, Disposable {
        final Observer<? super T> downstream;
        Disposable upstream;

        SingleObserverAdapter(Observer<? super T> observer) {
            this.downstream = observer;
        }

        @Override // io.reactivex.SingleObserver
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override // io.reactivex.SingleObserver
        public void onSubscribe(Disposable disposable) {
            // validate rejects and disposes a second subscription while one is already set, so
            // downstream receives onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // The adapter, not the upstream, is handed down, so downstream disposal goes
                // through it.
                this.downstream.onSubscribe(this);
            }
        }

        @Override // io.reactivex.SingleObserver
        public void onSuccess(T t) {
            this.downstream.onNext(t);
            this.downstream.onComplete();
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            // upstream is set only in onSubscribe, so dispose and isDisposed need onSubscribe to
            // have run first.
            this.upstream.dispose();
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }

    public SingleToObservable(SingleSource<? extends T> singleSource) {
        this.source = singleSource;
    }

    @Override // io.reactivex.Observable
    public void subscribeActual(Observer<? super T> observer) {
        // Each subscriber gets its own adapter and starts a separate subscription to the source.
        this.source.subscribe(new SingleObserverAdapter<>(observer));
    }
}
