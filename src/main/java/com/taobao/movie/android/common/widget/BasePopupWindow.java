/*
 * Wraps an Android PopupWindow created in the constructor from the given context, so subclasses
 * can supply a content view and configure it. setContentView must be called before buildPopup,
 * which sizes the window to wrap its content and clears its background.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * <p>
 * personal popuwindow base class
 * <p/>
 */
public class BasePopupWindow {

    protected PopupWindow popupWindow;
    protected View contentView;
    protected Context context;
    protected WindowManager windowManager;

    public BasePopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Empty hook that subclasses may override.
     */
    protected void onDismiss() {
    }

    protected void buildPopup() {
        if (contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }

        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setContentView(contentView);
    }

    /** The PopupWindow this wraps, for showing it at an anchor. */
    public PopupWindow getWindow() {
        return popupWindow;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        popupWindow.setContentView(contentView);
    }

    public void dismiss() {
        // Guarded so that calling dismiss on a window that is not showing does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
