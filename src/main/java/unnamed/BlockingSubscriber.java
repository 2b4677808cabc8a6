/*
 * onNext overwrites the inherited value, so the last value wins; onError clears that value, stores
 * the error and then calls countDown.
 */
package unnamed;

public final class BlockingSubscriber<T> extends BlockingLastObserver<T> {

    @Override
    public void onNext(T value) {
        this.value = value;
    }

    @Override
    public void onError(Throwable e) {
        value = null;
        error = e;
        countDown();
    }
}
