/*
 * Base observable that carries a fixed key, which may be null.
 */
package unnamed;

import io.reactivex.annotations.Nullable;

public abstract class KeyedObservable<K, T> extends io.reactivex.a_2<T> {

    final K key;

    protected KeyedObservable(@Nullable K k) {
        this.key = k;
    }
}
