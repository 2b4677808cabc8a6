/*
 * A one-shot latch that lets a thread wait for a Completable, Maybe or Single to finish. Each
 * terminal callback stores its result and counts the latch down from 1. blockingGet then rethrows
 * a stored error or returns the stored value, which stays null after onComplete.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public final class BlockingObserver2<T> extends CountDownLatch implements CompletableObserver, MaybeObserver<T>, SingleObserver<T> {
    Throwable error;
    Disposable disposable;
    /**
     * Volatile so the flag that blockingGet sets on interruption is seen by onSubscribe.
     */
    volatile boolean disposed;
    T value;

    public BlockingObserver2() {
        super(1);
    }

    /**
     * Waits only while the latch is still open. If the wait is interrupted, it marks the observer
     * disposed, disposes any subscription already received, and rethrows through
     * ExceptionHelper.wrapOrThrow.
     */
    public T blockingGet() {
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                this.disposed = true;
                Disposable disposable = this.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }

        Throwable error = this.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }

        return this.value;
    }

    @Override // io.reactivex.CompletableObserver
    public void onComplete() {
        countDown();
    }

    @Override // io.reactivex.CompletableObserver
    public void onError(Throwable error) {
        this.error = error;
        countDown();
    }

    @Override // io.reactivex.CompletableObserver
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        // Covers the case where the wait was interrupted before the subscription arrived: the late
        // Disposable is disposed at once.
        if (this.disposed) {
            disposable.dispose();
        }
    }

    @Override // io.reactivex.SingleObserver
    public void onSuccess(T value) {
        this.value = value;
        countDown();
    }
}
