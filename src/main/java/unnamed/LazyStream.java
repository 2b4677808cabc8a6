/*
 * Wraps a single iterator and offers filtering plus terminal operations that pull elements one at
 * a time. Each terminal call drains the shared iterator, so a stream yields its elements only once
 * and a second call finds nothing left. filter makes a new stream over a FilteringIterator on the
 * same iterator, so consuming either stream advances both.
 */
package unnamed;

import com.annimon.stream.Collector;
import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.BinaryOperator;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.IndexedConsumer;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.iterator.LazyIterator;

import java.io.Closeable;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;

public class LazyStream<T> implements Closeable {

    private final Iterator<? extends T> iterator;

    private LazyStream(Iterable<? extends T> iterable) {
        this.iterator = new LazyIterator(iterable);
    }

    public static <T> LazyStream<T> of(Iterable<? extends T> iterable) {
        Objects.requireNonNull(iterable);
        return new LazyStream<T>(iterable);
    }

    public static <T> LazyStream<T> ofNullable(Iterable<? extends T> iterable) {
        // A null iterable gives an empty stream instead of failing as of does.
        return iterable == null ? LazyStream.of(Collections.<T>emptyList()) : new LazyStream<T>(iterable);
    }

    public <R, A> R collect(Collector<? super T, A, R> collector) {
        final Collector<? super T, A, R> collectorImpl =
                (Collector<? super T, A, R>) collector;
        // One container from the supplier collects every element; without a finisher the container
        // itself is cast to the result type.
        final A container = collectorImpl.supplier().get();
        while (iterator.hasNext()) {
            T item = iterator.next();
            collectorImpl.accumulator().accept(container, item);
        }
        if (collectorImpl.finisher() != null) {
            return collectorImpl.finisher().apply(container);
        } else {
            return (R) container;
        }
    }

    public LazyStream<T> filter(Predicate<? super T> predicate) {
        return new LazyStream<T>(new FilteringIterator<T>(iterator, predicate));
    }

    public OptionalWrapper<T> findFirst() {
        // Takes only one element and leaves the rest of the iterator for later calls.
        if (iterator.hasNext()) {
            return OptionalWrapper.of(iterator.next());
        }
        return OptionalWrapper.empty();
    }

    public void forEach(Consumer<? super T> consumer) {
        while (iterator.hasNext()) {
            T item = iterator.next();
            consumer.accept(item);
        }
    }

    public void forEachIndexed(IndexedConsumer<? super T> consumer) {
        // The index counts from zero in visiting order.
        int index = 0;
        while (iterator.hasNext()) {
            T item = iterator.next();
            consumer.accept(index, item);
            index += 1;
        }
    }

    public OptionalWrapper<T> reduce(Comparator<? super T> comparator) {
        // Keeps the smallest element by the comparator; e.g. 3, 1, 2 yields 1, and an empty stream
        // yields an empty wrapper.
        final BiFunction accumulator = BinaryOperator.Util.minBy(comparator);

        boolean empty = true;
        T reduced = null;
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (empty) {
                reduced = item;
                empty = false;
            } else {
                reduced = (T) accumulator.apply(reduced, item);
            }
        }
        if (!empty) {
            return OptionalWrapper.of(reduced);
        }
        return OptionalWrapper.empty();
    }

    LazyStream(Iterator<? extends T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public void close() {
    }
}
