/*
 * Gives fragments one set of UI feedback calls (alerts, toasts, progress, popups, soft keyboard)
 * that go to the host activity when it is a BaseFragmentActivity and to a private ActivityUIHelper
 * otherwise. onAttach stores the host, builds the helper and registers a layout listener on the
 * host's content view, which tracks keyboard visibility in isOpened and dismisses popups while the
 * keyboard is up. onDetach removes that listener and onDestroy finishes the helper. Subclasses
 * supply initPageViews, reached through afterViews, and onPage.
 */
package com.ali.user.mobile.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.ali.user.mobile.base.helper.ActivityUIHelper;

public abstract class BaseFragment extends Fragment {

    /**
     * Set on every attach, whatever the host's type; the window, system services and keyboard
     * listener all come from it.
     */
    protected Activity attachedAtcitity; // 绑定单独fragment的Activity

    /**
     * Non-null only for a BaseFragmentActivity host; each feedback method checks it first and
     * falls back to mActivityHelper when it is null.
     */
    public BaseFragmentActivity mAttachedActivity; // fragment所属的Activity

    ActivityUIHelper mActivityHelper;

    /**
     * True once the keyboard gap passes the 100 dp threshold, back to false when it drops below.
     */
    boolean isOpened = false;

    /**
     * Kept with mKeyboardListener so onDetach can remove the listener from the same view it was
     * added to.
     */
    private View mContentView;

    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardListener;

    @Override
    public void onAttach(Activity attachedAtcitity) {
        super.onAttach(attachedAtcitity);
        this.attachedAtcitity = attachedAtcitity;
        if (attachedAtcitity instanceof BaseFragmentActivity) {
            mAttachedActivity = (BaseFragmentActivity) attachedAtcitity;
        }
        // Built even when the host is a BaseFragmentActivity, because onDestroy calls finish on it
        // unconditionally.
        mActivityHelper = new ActivityUIHelper(attachedAtcitity);
        // Must follow the assignment of attachedAtcitity, since the listener setup reads that
        // activity's window.
        setListenerToRootView();
    }

    /**
     * Only forwards to the subclass's initPageViews; nothing in this class calls afterViews.
     */
    public void afterViews() {
        initPageViews();
    }

    public abstract void initPageViews();

    public abstract void onPage(String toPageId, String leavePageId, String seedId);

    /**
     * 警告提示框
     *
     * @param title
     * @param message
     * @param positiveButton
     * @param positiveListener
     * @param negativeButton
     * @param negativeListener
     */
    public void alert(String title, String message, String positiveButton, DialogInterface.OnClickListener positiveListener,
                      String negativeButton, DialogInterface.OnClickListener negativeListener) {
        if (mAttachedActivity != null) {
            mAttachedActivity.alert(title, message, positiveButton, positiveListener,
                    negativeButton, negativeListener);
        } else {
            mActivityHelper.alert(title, message, positiveButton, positiveListener,
                    negativeButton, negativeListener);
        }
    }

    /**
     * 弹出toast
     *
     * @param resId
     * @param duration
     */
    protected void toast(String resId, int duration) {
        if (mAttachedActivity != null) {
            mAttachedActivity.toast(resId, duration);
        } else {
            mActivityHelper.toast(resId, duration);
        }
    }

    /**
     * 显示信息加载提示框
     *
     * @param string
     */
    public void showProgress(String string) {
        if (mAttachedActivity != null) {
            mAttachedActivity.showProgress(string);
        } else {
            mActivityHelper.showProgress(string);
        }
    }

    /**
     * 关闭信息加载提示框
     */
    public void dismissProgress() {
        if (mAttachedActivity != null) {
            mAttachedActivity.dismissProgress();
        } else {
            mActivityHelper.dismissProgress();
        }
    }


    /**
     * 关闭弹出框
     */
    public void dismissPopup() {
        if (mAttachedActivity != null) {
            mAttachedActivity.dismissPopup();
        } else {
            mActivityHelper.dismissPopup();
        }
    }

    /**
     * 监听软键盘变化
     */
    public void setListenerToRootView() {
        final View frameLayout = attachedAtcitity.getWindow().getDecorView().findViewById(android.R.id.content);
        mContentView = frameLayout;
        mKeyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The gap between the root view and the bottom of the visible window frame counts
                // as the keyboard height; for example, 1920 - 1100 = 820 px is over 100 dp, so the
                // keyboard counts as open.
                Rect visibleFrame = new Rect();
                frameLayout.getWindowVisibleDisplayFrame(visibleFrame);
                int keyboardHeight = frameLayout.getRootView().getHeight() - visibleFrame.bottom;
                // The threshold scales with screen density, so at density 3.0 the gap must exceed
                // 300 px.
                if (keyboardHeight > 100 * frameLayout.getResources().getDisplayMetrics().density) {
                    // This runs on every layout pass while the gap stays above 100 dp, not just when
                    // the keyboard first opens.
                    dismissPopup();
                    if (isOpened == false) {
                    }
                    isOpened = true;
                } else if (isOpened) {
                    isOpened = false;
                }
            }
        };
        // Each attach registers one listener here; onDetach is where it comes off again.
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);
    }

    /**
     * 显示软键盘
     */
    public void showInputMethodPannel(final View editText) {
        // A BaseFragmentActivity host handles this itself; otherwise the focus request and
        // keyboard show are posted to the decor view with a delay.
        if (mAttachedActivity != null) {
            mAttachedActivity.showInputMethodPannel(editText);
        } else {
            final Activity context = attachedAtcitity;
            // The 600 ms delay gives the window time to lay out before focus is requested, and the
            // helper's popups are dismissed once the keyboard is asked to show.
            context.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        editText.requestFocus();
                        InputMethodManager mInputMethodManager = (InputMethodManager) attachedAtcitity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        mInputMethodManager.showSoftInput(editText, 0);
                        mActivityHelper.dismissPopup();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 600);
        }
    }

    public void closeInputMethod(View v) {
        try {
            Activity context = attachedAtcitity;
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED; any
            // exception, for example from a null view, is printed and ignored.
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The helper is finished before the fragment's own teardown runs.
        mActivityHelper.finish();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Both fields are set together in setListenerToRootView and cleared together here, so a
        // second detach does nothing.
        if (mKeyboardListener != null) {
            mContentView.getViewTreeObserver().removeGlobalOnLayoutListener(mKeyboardListener);
            mKeyboardListener = null;
            mContentView = null;
        }
        super.onDetach();
    }
}
