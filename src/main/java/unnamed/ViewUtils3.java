/*
 * View helpers: the default display size, read once when the class loads; a view's summed offset
 * up to an ancestor; a snapshot of a group's direct children; and a check of whether a view sits
 * under an activity's decor view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

/*
 * View、Activity相关的公共工具类
 *
 * */

public class ViewUtils3 {

    public static final int screenWidth;
    public static final int screenHeight;

    static {
        // Runs at class load and needs AppContextProvider to have a context by then. The fields
        // are final, so the sizes stay fixed for the process.
        Display display = ((WindowManager) AppContextProvider.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
    }

    /**
     * 计算当前view到达某一顶层view的偏移
     */
    public static int[] computeOffset(View view, View topView) {
        boolean debug = DebugConfig.isDebug();
        int[] offset = new int[2];
        offset[0] = 0;
        offset[1] = 0;
        View currentView = view;
        // Adds each view's left and top relative to its parent until topView is reached. Example:
        // a view at top 10 inside a parent at top 30 directly under topView gives offset[1] = 40.
        // If view is topView the result is {0, 0}. If topView is not an ancestor, the sum runs up
        // to the root.
        while (currentView != topView) {
            offset[1] += currentView.getTop();
            offset[0] += currentView.getLeft();
            ViewParent parent = currentView.getParent();
            if (parent instanceof View) {
                currentView = (View) parent;
            } else {
                break;
            }
        }
        return offset;
    }

    /**
     * 获取一级子view数组
     */
    public static View[] getChildViews(ViewGroup vg) {
        // Copies the child references at call time; later adds or removes in the group do not
        // change the array.
        View[] v = new View[vg.getChildCount()];
        for (int i = 0; i < v.length; i++) {
            v[i] = vg.getChildAt(i);
        }
        return v;
    }

    public static boolean isViewInActivity(Activity activity, View view) {
        if (activity == null || view == null) {
            return false;
        }
        View decorView = null;
        // Without a window or decor view, decorView stays null and the walk below never matches,
        // so the result is false.
        if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            decorView = activity.getWindow().getDecorView();
        }

        View parent = view;
        // Starts at the view itself, so the decor view counts as inside, then climbs while each
        // parent is a View.
        do {
            if (parent == decorView) {
                return true;
            }
            if (parent.getParent() != null && parent.getParent() instanceof View) {
                parent = (View) parent.getParent();
            } else {
                parent = null;
            }
        } while (parent != null);

        return false;
    }

}
