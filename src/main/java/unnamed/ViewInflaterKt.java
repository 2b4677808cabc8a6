package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The layout inflater of a parent view's context.
 */
public final class ViewInflaterKt {

    private ViewInflaterKt() {
    }

    /** @param name the parameter's name, for the message when the parent is missing */
    public static LayoutInflater inflaterOf(ViewGroup parent, String name) {
        if (parent == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return LayoutInflater.from(parent.getContext());
    }
}
