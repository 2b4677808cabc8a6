/*
 * Holds Disposables in a list created on the first add and guarded by synchronizing on this
 * instance. The volatile disposed flag is read before taking the lock, so calls after disposal
 * return without locking. It is read again inside the lock because another thread may dispose in
 * between. dispose sets the flag and detaches the list under the lock, then disposes the entries
 * outside it, so a concurrent add either lands in the detached list or sees the flag. remove is
 * delete followed by disposing the item.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * 类Description：
 * <p>
 * Disposable容器，可添加/移除Disposables和容器的接近状态
 * <p>
 * 这个容器继承了Disposable接口，在容器解散时可以自动注销
 * <p>
 * 容器解散:
 * <ul>
 *   <li>{@link #dispose()}调用时意味着所有的Disposables都是解散状态</li>
 *   <li>{@link #remove(Disposable)} 和 {@link #delete(Disposable)} 不会影响容器解散</li>
 *   <li>{@link #add(Disposable)} 当容器处于解散状态时，会自动丢弃已经解散的Disposable</li>
 * </ul>
 */

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * 标记了相应的disposable集合可否再发生改变
     */
    volatile boolean disposed;

    /**
     * 内部使用来持有Disposable的集合，它可空
     */
    List<Disposable> disposables;

    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> set = disposables;
                    if (set == null) {
                        set = new LinkedList<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }

        // Reached only once the container is disposed: the item is disposed at once, and false
        // tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            // Returns false when nothing was ever added or the item is not listed.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            set = disposables;
            disposables = null;
        }

        if (set == null) {
            return;
        }

        // Every entry is disposed even if earlier ones throw. Each failure is reported to
        // ErrorReporter4 and rethrown after the loop: a single one through
        // ExceptionHelper.wrapOrThrow, several as one CompositeException.
        List<Throwable> errors = null;
        for (Disposable o : set) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                ErrorReporter4.report(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // The item is disposed only if it was actually removed, meaning the container was not
        // disposed and held it.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }
}
