/*
 * The layout is built in code as a vertical stack: a 44dp FrameLayout bar and a 1 px divider. The
 * bar holds the back button at the start, a centred title, and a share button at the end that
 * starts hidden. The constructor ends in white mode. The listener is read at tap time, so taps
 * before setListener do nothing.
 */
package com.alibaba.pictures.bricks.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Simple page title bar: a back button, a centred title, an optional share button and a divider
 * line at the bottom. Clicks go to the OnBtnClickListener.
 */
public class BricksSimpleTitleLayout extends LinearLayout {

    public interface OnBtnClickListener {
        void onBackClick();

        void onShareClick();
    }

    private final FrameLayout bar;
    private final ImageView backView;
    private final TextView titleView;
    private final ImageView shareView;
    private final View divider;
    private OnBtnClickListener listener;

    public BricksSimpleTitleLayout(Context context) {
        // Same as inflation with no attributes.
        this(context, null);
    }

    public BricksSimpleTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Also the side of the square back and share buttons.
        int barHeight = dp(44);
        bar = new FrameLayout(context);
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_menu_revert);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick();
            }
        });
        bar.addView(backView, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        // The size is in dp, not sp, so the title does not follow the user's font scale;
        // setTitleFontSize can change the unit.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        bar.addView(titleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        shareView = new ImageView(context);
        shareView.setImageResource(android.R.drawable.ic_menu_share);
        shareView.setScaleType(ImageView.ScaleType.CENTER);
        // Hidden until showShareBtn(true).
        shareView.setVisibility(GONE);
        shareView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareClick();
            }
        });
        bar.addView(shareView, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        divider = new View(context);
        // Black at alpha 0x1A, which is 26 of 255, about 10% opacity.
        divider.setBackgroundColor(0x1A000000);
        // One pixel, not one dp, so the line stays hairline on every density.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        // Called last because it tints titleView, backView and shareView, which must exist first.
        switchMode(true);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Adds the status bar height above the bar, for pages drawn under the status bar. */
    public void enableImmersiveMode(Activity activity) {
        int statusBarHeight = 0;
        // Looks up the platform's status bar dimension; if it is not found, id is 0 and no padding
        // is added.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(id);
        }
        // Replaces the top padding rather than adding to it, so calling this twice gives the same
        // result.
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    /** true: white bar with dark title and icons; false: transparent bar with white title and icons. */
    public void switchMode(boolean whiteMode) {
        setBackgroundColor(whiteMode ? Color.WHITE : Color.TRANSPARENT);
        int color = whiteMode ? Color.BLACK : Color.WHITE;
        titleView.setTextColor(color);
        // setColorFilter(int) tints the whole icon with the given colour.
        backView.setColorFilter(color);
        shareView.setColorFilter(color);
    }

    public void showShareBtn(boolean show) {
        shareView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showShareBtn(boolean show, int type) {
        // type is not used; only visibility changes.
        showShareBtn(show);
    }

    public View getShareView() {
        return shareView;
    }

    public void enableDivider(boolean enable) {
        divider.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * unit is a TypedValue unit, for example TypedValue.COMPLEX_UNIT_SP for scaled text.
     */
    public void setTitleFontSize(int unit, float size) {
        titleView.setTextSize(unit, size);
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }
}
