package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The CoordinatorLayout behavior attached to a view, or null when the view is null, is not laid
 * out in a CoordinatorLayout or has no behavior.
 */
public class BehaviorUtil {

    public static CoordinatorLayout.Behavior getBehavior(View view) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            return ((CoordinatorLayout.LayoutParams) params).getBehavior();
        }
        return null;
    }
}
