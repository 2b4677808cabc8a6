/*
 * Abstract generic stream base that adds one abstract hook accepting a consumer of Disposable
 * values.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class DisposableObservable<T> extends io.reactivex.b<T> {
    public abstract void subscribeDisposable(@NonNull Consumer<? super Disposable> consumer);
}
