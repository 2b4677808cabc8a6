/*
 * Holds two final values; makePair is the only way to build one, and it returns the raw type.
 */
package anet.channel.util;

public class SimplePair<K, V> {

    public final K first;
    public final V second;

    private SimplePair(K first, V second) {
        this.first = first;
        this.second = second;
    }

    public static <K, V> SimplePair makePair(K first, V second) {
        return new SimplePair(first, second);
    }
}
