/*
 * A single-method contract for building an item's view inside a parent ViewGroup.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ViewCreator2 {
    View createView(View contentView, ViewGroup parent);
}
