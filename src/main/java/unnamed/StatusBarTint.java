/*
 * Colors the status bar according to platform level. From Lollipop on, the window's own status bar
 * color is set. On KitKat, the constructor makes the bar translucent and adds a hidden View of
 * status-bar height at the top of the decor view, which setTintColor shows and recolors. Below
 * KitKat nothing is changed. The static helpers report the status bar height and padding for each
 * platform level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.taobao.movie.android.commonui.widget.MTitleBar;

public class StatusBarTint {
    private Activity activity;
    private View tintView;
    private boolean translucent;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public StatusBarTint(Activity activity) {
        this.activity = activity;
        // On Lollipop and later the constructor leaves tintView null and translucent false, and
        // setTintColor then never touches them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Window window = activity.getWindow();
            ViewGroup decorViewGroup = (ViewGroup) window.getDecorView();
            TypedArray typedArray = activity.obtainStyledAttributes(new int[] { android.R.attr.windowTranslucentStatus });
            try {
                // The theme attribute is read first; the window flag test below also sets
                // translucent, and it finds the flag added above.
                translucent = typedArray.getBoolean(0, false);
            } finally {
                // A TypedArray must be recycled once read, and finally ensures this even if
                // reading throws.
                typedArray.recycle();
            }
            if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                translucent = true;
            }
            if (translucent) {
                addTintView(activity, decorViewGroup);
            }
        }
    }

    public static int getStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return 0;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Non-zero only on KitKat (API 19 and 20), where the translucent bar overlays the
            // content.
            return DisplayUtils.getStatusBarHeight();
        } else {
            return 0;
        }
    }

    public static int getStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return DisplayUtils.getStatusBarHeight();
        }
        return 0;
    }

    /**
     * Needs API 21, where Window.setStatusBarColor exists. The translucent flag is cleared and
     * DRAWS_SYSTEM_BAR_BACKGROUNDS is set so the window paints the color itself.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    private void addTintView(Activity activity, ViewGroup decorViewGroup) {
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setBackgroundColor(MTitleBar.COLOR_SUB_STATUS_BAR_BG);
        // Hidden until setTintColor runs, so the bar stays translucent until a color is chosen.
        tintView.setVisibility(View.GONE);
        decorViewGroup.addView(tintView);
    }

    public void setTintColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(activity, color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // translucent is true only when the KitKat constructor path added tintView, so
            // tintView exists here.
            if (translucent) {
                tintView.setVisibility(View.VISIBLE);
                tintView.setBackgroundColor(color);
            }
        }
    }

    public void hideStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content lay out under the status bar; on older releases this does nothing.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
