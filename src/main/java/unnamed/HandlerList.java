/*
 * An ordered list of handlers that can only grow. Duplicates are kept, and toString shows the
 * list's contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HandlerList<T, R> {

    private List<IHandler<T, R>> items =
            new ArrayList<>();

    public void addHandler(IHandler<T, R> iHandler) {
        items.add(iHandler);
    }

    public void addHandlers(Collection<IHandler<T, R>> iHandlers) {
        // Appends in the collection's iteration order after any handlers already present.
        items.addAll(iHandlers);
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
