package unnamed;

import java.util.ArrayList;

import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;

@JvmInline
public final class ObjectList<E> {

    /**
     * Adds an element to a value that holds nothing, a single element or an ArrayList of elements.
     */
    @NotNull
    public static final Object plus(Object value, Object element) {
        // The first element is stored bare, without a list.
        if (value == null) {
            value = element;
        } else if (value instanceof ArrayList) {
            ((ArrayList) value).add(element);
        } else {
            // The second element turns the value into a list holding both. Later adds go into that
            // same list.
            ArrayList list = new ArrayList<>(4);
            list.add(value);
            list.add(element);
            value = list;
        }
        return value;
    }
}
