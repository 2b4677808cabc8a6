/*
 * Builds a full-screen, focusable popup from an inflated layout with a top bar, a bottom bar, an
 * optional back button and a required save button, and sends their clicks and the hardware back
 * key to hooks that subclasses can override. The constructor works in a fixed order: it finds the
 * bar containers, lets the subclass fill the top bar through initActionBar, and only then looks up
 * the back button inside that bar. Save calls onSave. The back button and the back key first
 * dismiss the window and then run onBackDismissed or onKeyDismissed on a later pass of the message
 * loop.
 */
package com.taobao.tao.purchase.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public abstract class BasePopupWindow implements OnClickListener {
    protected PopupWindow popupWindow;
    protected Context context;
    protected View contentView;
    protected RelativeLayout topBarContainer;
    protected RelativeLayout bottomBar;
    protected View backButton;
    protected Button saveButton;

    public BasePopupWindow(Context context, int contentViewId) {
        this.context = context;
        this.contentView = View.inflate(context, contentViewId, null);

        topBarContainer = contentView.findViewById(R.id.rl_top_bar_container);
        bottomBar = contentView.findViewById(R.id.ll_bottom_bar);

        // This runs before the back button lookup, so a back button added by the subclass's action
        // bar is found. It also runs before any subclass constructor body or field initializer, so
        // it can rely only on the fields set above.
        initActionBar();

        backButton = topBarContainer.findViewById(R.id.btn_back);
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        saveButton = contentView.findViewById(R.id.btn_save);
        // The layout must contain a save button, because unlike the back button it is not
        // null-checked.
        saveButton.setOnClickListener(this);

        // The final true makes the popup focusable, so its content can take focus and receive the
        // key events handled below.
        popupWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT, true);

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            onKeyDismissed();
                        }
                    });
                }
                // Returning false leaves the back key unconsumed, so other handlers still see it.
                return false;
            }
        });
    }

    protected abstract void initActionBar();

    // Shows the popup at the bottom of the parent's window.
    public void show(View parent, Component source) {
        // The source argument is not used here; subclasses read it before they delegate to this
        // method.
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            onSave();
        } else if (v == backButton) {
            popupWindow.dismiss();
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    onBackDismissed();
                }
            });
        }
    }

    protected void onSave() {

    }

    protected void onBackDismissed() {

    }

    protected void onKeyDismissed() {

    }
}
