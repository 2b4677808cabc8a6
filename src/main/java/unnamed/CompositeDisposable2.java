/*
 * Owns a group of Disposables and disposes them together from any thread. Items live in a
 * DisposableSet that is created lazily and guarded by the instance monitor. The volatile disposed
 * flag gives a lock-free early exit before each synchronized recheck. Once dispose runs the
 * container stays closed, so later adds dispose their argument at once. clear empties the set but
 * leaves the container open. Both dispose and clear hand the detached set to disposeAll outside
 * the lock.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final  class CompositeDisposable2 implements Disposable, DisposableContainer {

    DisposableSet<Disposable> disposables;

    volatile boolean disposed;

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        DisposableSet<Disposable> d;
        // The flag is checked again under the lock because another thread may have disposed
        // between the first read and entering the block. Detaching the set here means disposeAll
        // works on a set that no other thread can still reach.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            d = disposables;
            disposables = null;
        }
        disposeAll(d);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean add(@NonNull Disposable d) {
        Objects.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    DisposableSet<Disposable> ds = disposables;
                    if (ds == null) {
                        ds = new DisposableSet<>();
                        disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the caller's item is disposed at
        // once and false tells the caller it was not kept.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(@NonNull Disposable d) {
        // The item is disposed only when delete actually found and removed it; an item this
        // container does not hold is left untouched.
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(@NonNull Disposable d) {
        Objects.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            DisposableSet<Disposable> ds = disposables;
            if (ds == null || !ds.remove(d)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Disposes the Disposables in this container but keeps the
     * container open for more Disposables.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        DisposableSet<Disposable> d;
        synchronized (this) {
            if (disposed) {
                return;
            }
            d = disposables;
            // Nulling the field without setting disposed keeps the container open, and the next
            // add creates a fresh set.
            disposables = null;
        }

        disposeAll(d);
    }

    /**
     * Returns the number of currently held Disposables.
     * @return the number of currently held Disposables
     */
    public int size() {
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            DisposableSet<Disposable> ds = disposables;
            return ds != null ? ds.size() : 0;
        }
    }

    void disposeAll(DisposableSet<Disposable> set) {
        if (set == null) {
            return;
        }
        // Every item is disposed even if earlier ones throw. Each failure is reported and
        // collected; afterwards a single error is rethrown through ExceptionHelper.wrapOrThrow,
        // and several are thrown together as a CompositeException.
        List<Throwable> errors = null;
        for (Object o : set.values()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    ErrorReporter4.report(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
