/*
 * Forwards each lookup to ViewUtils.getActivity, which unwraps ContextWrapper base contexts until
 * it meets an Activity, else returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Finds the activity behind a view or a context.
 */
public final class ViewUtils6 {

    private ViewUtils6() {
    }

    public static Activity getActivity(View view) {
        return ViewUtils.getActivity(view);
    }

    public static Activity getActivity(Context context) {
        return ViewUtils.getActivity(context);
    }

    /**
     * Gives the same result as getActivity(Context); a null context gives null.
     */
    public static Activity findActivity(Context context) {
        return ViewUtils.getActivity(context);
    }
}
