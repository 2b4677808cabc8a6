/*
 * A full-screen popup window that inflates a subclass layout, keeps a bound model and shows itself
 * over the activity's content view. show() checks the activity, a global toggle and the content
 * view. It then either shows at once or posts doShow until the view is attached. doShow enables
 * the toggle and dismiss disables it and notifies the listener. The back key and the optional
 * close button both lead to dismiss.
 */
package com.taobao.movie.android.common.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.taobao.movie.android.commonui.utils.GrayThemeHelper;

import unnamed.FeatureToggle;
import unnamed.ImmersionStatusBar;
import unnamed.PopupThreadCheckerKt;

public abstract class PopupBaseDialog<T> extends PopupWindow implements View.OnClickListener {
    public interface PopupBaseDialogListener {
        void onDismiss();

        void show(boolean isShow);
    }

    protected View layoutView;
    protected PopupBaseDialogListener listener;
    /**
     * Holds the model from bindView; stays null when bindView returns early because there is no
     * content view.
     */
    protected T mo;
    protected Activity context;
    /**
     * When true, show() refuses while FeatureToggle reports enabled, doShow enables it and dismiss
     * disables it; setGlobalCheck(false) takes the popup out of that handshake.
     */
    protected boolean globalCheck = true;
    protected MemberUpgradeListener utListener;

    public PopupBaseDialog(Activity context) {
        // Both dimensions are MATCH_PARENT and clipping is disabled below, so the window can cover
        // the whole screen.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // For a null or finishing activity no content view is set and context stays null, so
        // show() later returns false and bindView returns early.
        if (context != null && !context.isFinishing()) {
            this.context = context;
            View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
            setContentView(view);
            setFocusable(true);
            setClippingEnabled(false);

            GrayThemeHelper.INSTANCE.applyGrayToView(context, view);
        }
    }

    private void doShow(@NonNull View contextView) {
        // Checked again because doShow may run later from a posted runnable, when the activity may
        // be finishing or the content view may have no window token for showAtLocation to use.
        if (!isStateValid()) {
            return;
        }

        // NO_GRAVITY with offset 0,0 anchors the full-size window at the top-left corner.
        showAtLocation(contextView, Gravity.NO_GRAVITY, 0, 0);

        PopupThreadCheckerKt.checkOnMainThread(this);
        if (globalCheck) {
            FeatureToggle.enable();
        }
    }

    public void bindOnClickListener(int resId) {
        if (getContentView() == null) {
            return;
        }
        View view = getContentView().findViewById(resId);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    public void bindView(@NonNull T model) {
        if ((layoutView = getContentView()) == null) {
            return;
        }
        this.mo = model;
    }

    protected boolean calledDismiss = false;

    @Override
    public void dismiss() {
        // Each call, including a second one from both the back key and the close button, notifies
        // the listener and disables the toggle again.
        super.dismiss();

        PopupThreadCheckerKt.checkOnMainThread(this);
        if (listener != null) {
            listener.onDismiss();
        }

        if (globalCheck) {
            FeatureToggle.disable();
        }
        calledDismiss = true;
    }

    protected boolean isContextStateValid() {
        return context != null && !context.isFinishing();
    }

    protected boolean isContextViewStateValid() {
        View contentView = context.findViewById(android.R.id.content);
        // The window token is non-null only while the content view is attached to a window.
        return contentView != null && contentView.getWindowToken() != null;
    }

    protected boolean isStateValid() {
        return isContextStateValid() && isContextViewStateValid();
    }

    public abstract int getLayoutId();

    @Override
    public void onClick(View v) {
        if (v.getId() == getCloseButtonId()) {
            // Dismissing first means the listener's onDismiss runs before the onCloseClicked hook.
            dismiss();
            onCloseClicked();
        }
    }

    protected void onCloseClicked() {
        //子类按需处理关闭点击
    }

    @Override
    public void setContentView(@Nullable View contentView) {
        super.setContentView(contentView);
        if (contentView == null) {
            return;
        }
        ImmersionStatusBar.setFullScreenLayout(contentView);
        // Focus in touch mode lets the content view receive key events so the back key listener
        // can fire.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
                    dismiss();
                }
                // Returning false leaves the key event unconsumed, so other handlers still see it.
                return false;
            }
        });

        // This runs from the constructor through setContentView, so an overriding getCloseButtonId
        // must not depend on subclass fields, which are not yet initialized.
        if (getCloseButtonId() != -1) {
            bindOnClickListener(getCloseButtonId());
        }
    }

    /**
     * @brief 自定制需要退出就返回关闭按钮id，不需要退出就返回-1
     */
    public int getCloseButtonId() {
        return -1;
    }

    public void setGlobalCheck(boolean globalCheck) {
        this.globalCheck = globalCheck;
    }

    public void setListener(PopupBaseDialogListener listener) {
        this.listener = listener;
    }

    public void setUtListener(MemberUpgradeListener listener) {
        this.utListener = listener;
    }

    public boolean show() {
        if (!isContextStateValid()) {
            return false;
        }

        if (globalCheck && FeatureToggle.isEnabled()) {
            return false;
        }

        final View contextView = context.findViewById(android.R.id.content);
        if (contextView == null) {
            return false;
        }

        // View.post on a detached view queues the runnable until attachment, so the popup appears
        // once the content view has a window.
        if (ViewCompat.isAttachedToWindow(contextView)) {
            doShow(contextView);
        } else {
            contextView.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            doShow(contextView);
                        }
                    }
            );
        }
        // True means showing was started or scheduled, not that the window is visible; doShow can
        // still return without showing.
        return true;
    }

}
