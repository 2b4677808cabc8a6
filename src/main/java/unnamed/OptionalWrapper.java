/*
 * One shared EMPTY instance stands for every absent value: ofNullable, and of and wrap through it,
 * return EMPTY for null and a new wrapper otherwise. filter, map and flatMap return an empty
 * wrapper without calling their function when there is no value, so a chain stops at the first
 * gap. get is the only method that throws.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

/**
 * A value that may be absent. Unlike a strict optional, {@link #of} takes null too: callers use
 * {@code of(x).isPresent()} as a null check.
 */
public final class OptionalWrapper<T> {

    /**
     * Shared across all type arguments; because its value is null, the unchecked cast in empty()
     * never hands out a value of the wrong type.
     */
    private static final OptionalWrapper<?> EMPTY = new OptionalWrapper<>(null);

    private final T value;

    private OptionalWrapper(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalWrapper<T> empty() {
        return (OptionalWrapper<T>) EMPTY;
    }

    public static <T> OptionalWrapper<T> of(T value) {
        return ofNullable(value);
    }

    public static <T> OptionalWrapper<T> wrap(T value) {
        return ofNullable(value);
    }

    public static <T> OptionalWrapper<T> ofNullable(T value) {
        return value == null ? OptionalWrapper.<T>empty() : new OptionalWrapper<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public T get() {
        // Check isPresent, or use orElse, before calling this on a value that may be missing.
        if (value == null) {
            throw new java.util.NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public OptionalWrapper<T> filter(Predicate<? super T> predicate) {
        if (value == null) {
            return this;
        }
        // A passing predicate returns this same wrapper; a failing one gives EMPTY.
        return predicate.test(value) ? this : OptionalWrapper.<T>empty();
    }

    public <U> OptionalWrapper<U> map(Function<? super T, ? extends U> mapper) {
        if (value == null) {
            return empty();
        }
        // The mapper's result goes through ofNullable, so a mapper that returns null gives an
        // empty wrapper, never a wrapper around null.
        return ofNullable(mapper.apply(value));
    }

    @SuppressWarnings("unchecked")
    public <U> OptionalWrapper<U> flatMap(Function<? super T, OptionalWrapper<U>> mapper) {
        if (value == null) {
            return empty();
        }
        OptionalWrapper<U> result = mapper.apply(value);
        // A mapper that returns null instead of a wrapper is treated as empty.
        return result == null ? OptionalWrapper.<U>empty() : result;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    /** Same as {@link #ifPresent}. */
    public void subscribe(Consumer<? super T> consumer) {
        ifPresent(consumer);
    }

    public void ifPresentOrElse(Consumer<? super T> consumer, Runnable emptyAction) {
        if (value != null) {
            consumer.accept(value);
        } else {
            // Exactly one of the two callbacks runs.
            emptyAction.run();
        }
    }
}
