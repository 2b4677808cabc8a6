/*
 * Predicate over LinearLayouts that passes only views whose visibility is 0, View.VISIBLE; the
 * three shared instances differ only in kind, and every kind runs the same test.
 */
package unnamed;

import android.widget.LinearLayout;

import com.annimon.stream.function.Predicate;

public final class VisibilityPredicate implements Predicate {

    public final int kind;
    public static final VisibilityPredicate FIRST = new VisibilityPredicate(0);
    public static final VisibilityPredicate SECOND = new VisibilityPredicate(1);
    public static final VisibilityPredicate THIRD = new VisibilityPredicate(2);

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast is unchecked, so an argument that is not a LinearLayout throws
                // ClassCastException.
                return ((LinearLayout) obj).getVisibility() == 0;
            case 1:
                return ((LinearLayout) obj).getVisibility() == 0;
            default:
                return ((LinearLayout) obj).getVisibility() == 0;
        }
    }

    public VisibilityPredicate(int i) {
        this.kind = i;
    }
}
