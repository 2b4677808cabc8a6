/*
 * Accumulates stream elements into a map, taking each element's key and value from the two
 * functions and combining with any existing value through mergeFunction.
 */
package unnamed;

import com.annimon.stream.function.BiConsumer;
import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.BinaryOperator;
import com.annimon.stream.function.Function;

import java.util.Map;

final class MapMergeConsumer implements BiConsumer {

    final Function keyFunction;
    final Function valueFunction;
    final BinaryOperator mergeFunction;

    MapMergeConsumer(Function keyFunction, Function valueFunction, BinaryOperator mergeFunction) {
        this.keyFunction = keyFunction;
        this.valueFunction = valueFunction;
        this.mergeFunction = mergeFunction;
    }

    @Override
    public void accept(Object map, Object t) {
        Map m = (Map) map;
        Object key = keyFunction.apply(t);
        Object value = valueFunction.apply(t);
        BiFunction remappingFunction = mergeFunction;

        Object oldValue = m.get(key);
        // An absent key stores the value as is. With a summing merge, an existing 2 plus a new 3
        // stores 5.
        Object newValue = (oldValue == null) ? value : remappingFunction.apply(oldValue, value);
        // A null result removes the key rather than storing null.
        if (newValue == null)
            m.remove(key);
        else
            m.put(key, newValue);
    }
}
