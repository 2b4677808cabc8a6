/*
 * Holds one value of type T for a view creator whose createView, as written here, returns null for
 * any parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ValueViewFactory<T> implements ViewCreator2 {
    protected T item;

    public ValueViewFactory(T item) {
        this.item = item;
    }

    @Override
    public View createView(View contentView, ViewGroup parent) {
        return null;
    }
}
