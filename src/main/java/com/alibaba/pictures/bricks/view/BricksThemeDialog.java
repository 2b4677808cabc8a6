/*
 * Builds a dialog entirely in code and exposes it through chainable setters that change views held
 * in final fields. The constructor builds a root frame that holds a centred column (the icon, then
 * the white panel) and a close label pinned to the root's top end. The panel stacks the title, the
 * message, the extra container, the sub-message and a row of two buttons. The icon, the
 * sub-message, both buttons and the close label start hidden and appear only when their setter
 * runs. The setters act on the live views, so they work before or after show().
 */
package com.alibaba.pictures.bricks.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The themed confirm dialog of the bricks pages: an icon on top, then a panel with a title, a
 * message, any extra views, a second message and a cancel and a confirm button, and an optional
 * close icon. Every setter returns the dialog so calls can be chained; sizes are in dp. The
 * setters come in two spellings (setTitle / title and so on) because the pages use both.
 */
public class BricksThemeDialog {

    /**
     * Kept for dp(), which reads its display metrics.
     */
    private final Context context;
    /**
     * The wrapped platform dialog: show, dismiss, isShowing, the button handlers and the close
     * handler all act on it.
     */
    private final Dialog dialog;
    private final ImageView iconView;
    private final LinearLayout panel;
    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout extraContainer;
    private final TextView subMessageView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final TextView closeView;

    public BricksThemeDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // Requesting no title has to come before setContentView, which the constructor calls last;
        // the panel's titleView shows the title instead.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        // The column wraps its content, so until setContentSize fixes a width, the panel's
        // MATCH_PARENT width resolves to the widest child of the column.
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        iconView = new ImageView(context);
        // FIT_XY stretches the icon to whatever box setSize gives it, without keeping its aspect
        // ratio.
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        iconView.setVisibility(View.GONE);
        column.addView(iconView);

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int padding = dp(18);
        panel.setPadding(padding, padding, padding, padding);
        column.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        panel.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        messageView.setPadding(0, dp(8), 0, 0);
        panel.addView(messageView);

        // Holds the views added through setCustomView, in call order, between the message and the
        // sub-message.
        extraContainer = new LinearLayout(context);
        extraContainer.setOrientation(LinearLayout.VERTICAL);
        panel.addView(extraContainer);

        subMessageView = new TextView(context);
        subMessageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        subMessageView.setPadding(0, dp(8), 0, 0);
        subMessageView.setVisibility(View.GONE);
        panel.addView(subMessageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp(16), 0, 0);
        cancelView = newButton(context);
        confirmView = newButton(context);
        // Both buttons get width 0 and weight 1, so when both are shown they split the row evenly,
        // with 6 dp on each side of the gap. A hidden (GONE) button takes no space, so the other
        // button fills the row.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, dp(40), 1f);
        cancelParams.rightMargin = dp(6);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, dp(40), 1f);
        confirmParams.leftMargin = dp(6);
        buttons.addView(cancelView, cancelParams);
        buttons.addView(confirmView, confirmParams);
        panel.addView(buttons);

        closeView = new TextView(context);
        closeView.setText("\u00d7");
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        closeView.setPadding(dp(8), dp(4), dp(8), dp(4));
        closeView.setVisibility(View.GONE);
        // Added to the root rather than the column, so it lies over the top end corner of the icon
        // or panel instead of taking a row of its own.
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        dialog.setContentView(root);
    }

    /**
     * Buttons start hidden; setPositiveButton or setNegativeButton makes them visible.
     */
    private static TextView newButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        button.setVisibility(View.GONE);
        return button;
    }

    private int dp(float value) {
        // Multiplies by the screen density and truncates. At density 2.75, 18 dp is 49.5 px and
        // becomes 49.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Without this call the icon stays GONE and the panel is the top of the column.
     */
    public BricksThemeDialog setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    public BricksThemeDialog icon(int resId) {
        return setIcon(resId);
    }

    /** The size of the icon. */
    public BricksThemeDialog setSize(int widthDp, int heightDp) {
        // Replaces the icon's layout params, and the column's CENTER_HORIZONTAL gravity still
        // centres it. For example, 100 × 60 at density 3 gives 300 × 180 px.
        iconView.setLayoutParams(new LinearLayout.LayoutParams(dp(widthDp), dp(heightDp)));
        return this;
    }

    public BricksThemeDialog iconSize(int widthDp, int heightDp) {
        return setSize(widthDp, heightDp);
    }

    /** The width and the least height of the panel under the icon. */
    public BricksThemeDialog setContentSize(int widthDp, int heightDp) {
        // The width is fixed, but the height stays WRAP_CONTENT and the minimum height only sets a
        // floor, so longer content still makes the panel taller.
        panel.setLayoutParams(new LinearLayout.LayoutParams(dp(widthDp), ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.setMinimumHeight(dp(heightDp));
        return this;
    }

    public BricksThemeDialog backgroundSize(int widthDp, int heightDp) {
        return setContentSize(widthDp, heightDp);
    }

    public BricksThemeDialog setBackground(int resId) {
        // Replaces the white colour set in the constructor.
        panel.setBackgroundResource(resId);
        return this;
    }

    public BricksThemeDialog backgroundImage(int resId) {
        return setBackground(resId);
    }

    /** The gravity of the message text. */
    public BricksThemeDialog setGravity(int gravity) {
        // Only the message is affected; the title keeps its CENTER gravity.
        messageView.setGravity(gravity);
        return this;
    }

    public BricksThemeDialog messageGravity(int gravity) {
        return setGravity(gravity);
    }

    public BricksThemeDialog setTitle(CharSequence title) {
        titleView.setText(title);
        // Null or empty text hides the title, so its row leaves no gap.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public BricksThemeDialog title(CharSequence title) {
        return setTitle(title);
    }

    public BricksThemeDialog setMessage(CharSequence message) {
        messageView.setText(message);
        // Hiding the message also takes its 8 dp top padding out of the layout.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public BricksThemeDialog message(CharSequence message) {
        return setMessage(message);
    }

    public BricksThemeDialog setSubMessage(CharSequence subMessage) {
        subMessageView.setText(subMessage);
        // Shown only with text, like the title and the message; it stays hidden until this is
        // called with text.
        subMessageView.setVisibility(TextUtils.isEmpty(subMessage) ? View.GONE : View.VISIBLE);
        return this;
    }

    public BricksThemeDialog subMessage(CharSequence subMessage) {
        return setSubMessage(subMessage);
    }

    /** Adds a view under the message; each call adds one more. */
    public BricksThemeDialog setCustomView(View view) {
        // A null view is ignored. Nothing in this class removes added views, so repeated calls
        // stack them.
        if (view != null) {
            extraContainer.addView(view);
        }
        return this;
    }

    public BricksThemeDialog addExtraView(View view) {
        return setCustomView(view);
    }

    public BricksThemeDialog setCancelBackground(int resId) {
        cancelView.setBackgroundResource(resId);
        return this;
    }

    public BricksThemeDialog cancelBackground(int resId) {
        return setCancelBackground(resId);
    }

    public BricksThemeDialog setConfirmBackground(int resId) {
        confirmView.setBackgroundResource(resId);
        return this;
    }

    public BricksThemeDialog confirmBackground(int resId) {
        return setConfirmBackground(resId);
    }

    /** The confirm button: the listener gets the tapped button, and the dialog is dismissed after it. */
    public BricksThemeDialog setPositiveButton(CharSequence text, int textColor, final View.OnClickListener listener) {
        confirmView.setText(text);
        confirmView.setTextColor(textColor);
        confirmView.setVisibility(View.VISIBLE);
        // Each call replaces the earlier click handler. The dialog is dismissed after the listener
        // returns, so the listener still sees it showing.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public BricksThemeDialog confirmButton(CharSequence text, int textColor, View.OnClickListener listener) {
        return setPositiveButton(text, textColor, listener);
    }

    /** The cancel button: the listener gets the dialog and BUTTON_NEGATIVE and decides whether to dismiss. */
    public BricksThemeDialog setNegativeButton(CharSequence text, int textColor, final DialogInterface.OnClickListener listener) {
        cancelView.setText(text);
        cancelView.setTextColor(textColor);
        cancelView.setVisibility(View.VISIBLE);
        // Unlike the confirm button, a non-null listener here must dismiss the dialog itself; with
        // a null listener, a tap just dismisses.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    public BricksThemeDialog cancelButton(CharSequence text, int textColor, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, textColor, listener);
    }

    /** Shows the close icon; a tap calls the listener and dismisses the dialog. */
    public BricksThemeDialog closeIcon(boolean show, final View.OnClickListener listener) {
        // Visibility and handler are set together, and each call replaces the previous handler.
        closeView.setVisibility(show ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public BricksThemeDialog setCancelable(boolean cancelable, DialogInterface.OnCancelListener listener) {
        dialog.setCancelable(cancelable);
        // One flag controls both the back key and taps outside the dialog. The cancel listener
        // fires for those cancels, not for dismiss() calls or button taps.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnCancelListener(listener);
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
