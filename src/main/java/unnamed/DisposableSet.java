package unnamed;

import io.reactivex.internal.util.OpenHashSet;

/**
 * The open-addressing set behind CompositeDisposable2 (RxJava's OpenHashSet). values() is the raw
 * slot array, so it holds nulls for empty slots.
 */
public final class DisposableSet<T> {
    private final OpenHashSet<T> set = new OpenHashSet<>();

    public boolean add(T value) {
        return set.add(value);
    }

    public boolean remove(T value) {
        return set.remove(value);
    }

    public int size() {
        return set.size();
    }

    public Object[] values() {
        return set.keys();
    }
}
