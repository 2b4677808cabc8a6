/*
 * Predicate whose kind chooses the test: kind 0 checks that a String is not empty, and every other
 * kind checks that a LinearLayout is visible. The shared instances cover kinds 0 to 3, and kinds
 * 1, 2 and 3 behave the same.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.annimon.stream.function.Predicate;

public final class VisibilityPredicate2 implements Predicate {
    public static final VisibilityPredicate2 PRESALE_CODE = new VisibilityPredicate2(0);
    public static final VisibilityPredicate2 VISIBLE_LAYOUT = new VisibilityPredicate2(1);
    public static final VisibilityPredicate2 VISIBLE_LAYOUT_ALT = new VisibilityPredicate2(2);
    public static final VisibilityPredicate2 VISIBLE_LAYOUT_DEFAULT = new VisibilityPredicate2(3);
    public final int kind;

    @Override // com.annimon.stream.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // TextUtils.isEmpty treats null as empty, so a null string fails.
                return !TextUtils.isEmpty((String) obj);
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
        // 0 is View.VISIBLE, so INVISIBLE and GONE give false; an argument that is not a
        // LinearLayout throws ClassCastException.
        if (((LinearLayout) obj).getVisibility() == 0) {
            return true;
        }
        return false;
    }

    public VisibilityPredicate2(int i) {
        this.kind = i;
    }
}
