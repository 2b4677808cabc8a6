/*
 * Wraps one final value set at construction; isEmpty reports false even when that value is null.
 */
package unnamed;

public class ValueHolder4<T> {
    private final T value;

    public ValueHolder4(T v) {
        this.value = v;
    }

    public T getValue() {
        return value;
    }

    public boolean isEmpty() {
        return false;
    }
}
