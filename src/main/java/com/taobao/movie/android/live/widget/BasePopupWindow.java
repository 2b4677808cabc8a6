/*
 * Dialog base that takes its content from the subclass's onCreateContentView, then sizes and
 * places its window from the screen metrics. It is either pinned to the top right at full height
 * or to the bottom left at screen width, and a touch outside dismisses it.
 */
package com.taobao.movie.android.live.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.taobao.movie.android.live.R;

public abstract class BasePopupWindow extends Dialog {
    /**
     * 上下文对象
     */
    public Context mContext;

    public boolean mbPopFromRight = false;

    public BasePopupWindow(Context context, int theme, boolean popFromRight) {
        super(context, theme);
        mContext = context;
        mbPopFromRight = popFromRight;

        // onCreateContentView is called from this constructor, before any subclass field
        // initialisers or constructor bodies run, so implementations must not rely on their own
        // instance state.
        setContentView(onCreateContentView());

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        // An Activity context reads metrics from its window manager's default display; any other
        // context falls back to the resource metrics.
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        } else {
            dm = mContext.getResources().getDisplayMetrics();
        }

        if (popFromRight) {
            lp.gravity = Gravity.RIGHT | Gravity.TOP;
            lp.width = dm.heightPixels;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
            lp.width = dm.widthPixels;
        }

        this.getWindow().setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
    }

    public BasePopupWindow(Context context) {
        this(context, R.style.taolive_daren_dialog, false);
    }

    public abstract View onCreateContentView();
}
