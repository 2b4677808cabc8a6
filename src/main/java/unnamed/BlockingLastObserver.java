/*
 * Abstract RxJava observer that is also a one-count latch: a caller blocks in blockingGet until
 * the latch reaches zero, then gets the value field or has the error field rethrown. onComplete
 * counts the latch down, and onNext and onError are left to subclasses. dispose marks the observer
 * and cancels the upstream subscription, including one that arrives later.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingLastObserver<T> extends CountDownLatch implements Observer<T>, Disposable {
    Throwable error;
    Disposable upstream;
    volatile boolean disposed;
    T value;

    public BlockingLastObserver() {
        super(1);
    }

    public final T blockingGet() {
        // Waiting is skipped once the latch has already reached zero.
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                // On interrupt the upstream is cancelled before the exception is rethrown wrapped,
                // so the source stops emitting to a waiter that has gone.
                dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable th = this.error;
        if (th == null) {
            return this.value;
        }
        throw ExceptionHelper.wrapOrThrow(th);
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        Disposable disposable = this.upstream;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.upstream = disposable;
        // If dispose ran before subscription, upstream was still null then, so the late
        // subscription is cancelled here.
        if (this.disposed) {
            disposable.dispose();
        }
    }
}
