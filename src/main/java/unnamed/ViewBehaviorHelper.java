package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The coordinator-layout behavior attached to a view, as the type the caller expects; null when
 * the view has none.
 */
public final class ViewBehaviorHelper {

    private ViewBehaviorHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends CoordinatorLayout.Behavior<?>> T find(View view) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            return (T) ((CoordinatorLayout.LayoutParams) lp).getBehavior();
        }
        return null;
    }
}
