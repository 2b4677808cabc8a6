package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.commonui.component.BaseActivity;

/**
 * View helpers: visibility, bar heights, the activity behind a view, and larger touch areas.
 * Touch areas are grown in dp through the parent's TouchDelegate, after the parent is laid out.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    public static float dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** The theme's action bar height, or 0 when it has none. */
    public static int getActionBarHeight() {
        Context context = UtTracker.context;
        if (context == null) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        try {
            return a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtil.getStatusBarHeight(context);
    }

    public static Activity getActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    /** The member entry of the tab bar; the same as ViewUtils5.bindView. */
    public static void bindView(ViewGroup viewGroup, BaseActivity baseActivity) {
        ViewUtils5.bindView(viewGroup, baseActivity);
    }

    // ---- touch areas

    /** Grows the touch area of the view by dp on every side, within its parent. */
    public static void expandClickArea(View view, int dp) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        expandTouchAreaUniform(view, (View) view.getParent(), dp);
    }

    public static void expandToParent(View view, int dp) {
        expandClickArea(view, dp);
    }

    /** Grows the touch area of the view by dp on every side; parent receives the touches. */
    public static void expandTouchAreaUniform(final View view, final View parent, int dp) {
        if (view == null || parent == null) {
            return;
        }
        final int px = Math.round(dp2px(dp));
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();
                view.getHitRect(r);
                r.left -= px;
                r.top -= px;
                r.right += px;
                r.bottom += px;
                parent.setTouchDelegate(new TouchDelegate(r, view));
            }
        });
    }
}
