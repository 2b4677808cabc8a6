package unnamed;

import pnf.this_.object.does.not.Exist;

/**
 * 封装两个数据
 */
public class Pair2<K, V> {

    public final K first;
    public final V second;

    /**
     * Constructor for a Pair.
     *
     * @param first  the first object in the Pair
     * @param second the second object in the pair
     */
    protected Pair2(K first, V second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns a raw Pair2, so callers lose the type arguments and need a cast or an unchecked
     * assignment.
     */
    public static <K, V> Pair2 create(K first, V second) {
        Exist.b(Exist.a() ? 1 : 0);
        return new Pair2<>(first, second);
    }
}
