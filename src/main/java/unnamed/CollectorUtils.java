/*
 * Builds collectors for the com.annimon.stream Collector interface from a supplier and an
 * accumulator. SimpleCollector returns the two functions it was given and supplies no finisher.
 * toList pairs a new-ArrayList supplier with an add accumulator. toMap pairs a HashMapSupplier
 * with a MapMergeConsumer built from the key, value and merge functions.
 */
package unnamed;

import com.annimon.stream.Collector;
import com.annimon.stream.function.BiConsumer;
import com.annimon.stream.function.BinaryOperator;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Supplier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CollectorUtils {
    static final class SimpleCollector<T, A, R> implements Collector<T, A, R> {
        private final Supplier<A> supplierFn;
        private final BiConsumer<A, T> accumulatorFn;

        public SimpleCollector(Supplier<A> supplier, BiConsumer<A, T> accumulator) {
            this.supplierFn = supplier;
            this.accumulatorFn = accumulator;
        }

        @Override
        public BiConsumer<A, T> accumulator() {
            return accumulatorFn;
        }

        @Override
        public Supplier<A> supplier() {
            return supplierFn;
        }

        @Override
        public Function<A, R> finisher() {
            // Returns null rather than a function, so this collector offers no step that turns the
            // container A into R; toList uses List<T> for both.
            return null;
        }
    }

    public static <T> Collector<T, ?, List<T>> toList() {
        return new SimpleCollector<T, List<T>, List<T>>(new Supplier<List<T>>() {
            @Override
            public List<T> get() {
                return new ArrayList<T>();
            }
        }, new BiConsumer<List<T>, T>() {

            @Override
            public void accept(List<T> list, T value) {
                // Appends values in the order the stream delivers them; duplicates and nulls are
                // kept.
                list.add(value);
            }
        });
    }

    public static <T, K, V> Collector<T, ?, Map<K, V>> toMap(
            Function<? super T, ? extends K> keyMapper,
            Function<? super T, ? extends V> valueMapper,
            BinaryOperator<V> mergeFunction) {

        HashMapSupplier mapSupplier = new HashMapSupplier();
        return new SimpleCollector<>(mapSupplier, new MapMergeConsumer(keyMapper, valueMapper, mergeFunction));
    }

}
