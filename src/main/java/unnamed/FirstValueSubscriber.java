/*
 * Keeps only the first value: the first onNext stores it, disposes upstream and calls countDown.
 * An error is stored only when no value arrived.
 */
package unnamed;

public final class FirstValueSubscriber<T> extends BlockingLastObserver<T> {
    @Override
    public void onError(Throwable th) {
        if (value == null) {
            error = th;
        }
        countDown();
    }

    @Override
    public void onNext(T t) {
        if (value == null) {
            value = t;
            upstream.dispose();
            countDown();
        }
    }
}
