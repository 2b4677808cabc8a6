/*
 * Builder gathers the anchor, text, side, text size and gap, and build makes the bubble's TextView
 * and its PopupWindow once. show waits until the anchor is laid out, then works out the screen
 * position from the anchor's location and the bubble's measured size. dismiss and isShowing go
 * straight to that PopupWindow. An anchor that was never set makes show do nothing.
 */
package com.alibaba.pictures.picturesbiz.view.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small text bubble beside an anchor view: above it for Gravity.TOP, else below it, centred on the
 * anchor and iconMarginBottom pixels away from it. A tap outside the bubble dismisses it.
 */
public class SimpleTooltip {

    private final View anchorView;
    private final int gravity;
    private final int iconMarginBottom;
    private final TextView contentView;
    private final PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        this.anchorView = builder.anchorView;
        this.gravity = builder.gravity;
        this.iconMarginBottom = builder.iconMarginBottom;
        Context context = builder.context;
        // Turns the dp sizes below into pixels: at density 3 the padding is 30 by 18 px and the
        // corners 12 px.
        float density = context.getResources().getDisplayMetrics().density;
        contentView = new TextView(context);
        contentView.setText(builder.text);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        int padH = (int) (10 * density);
        int padV = (int) (6 * density);
        contentView.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        // ARGB: black with part of its alpha, behind white text.
        background.setColor(0xCC000000);
        background.setCornerRadius(4 * density);
        contentView.setBackground(background);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the window a background, so that setOutsideTouchable can close it on a tap
        // outside.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // The popup takes no focus, so keys and touches inside the page still go to it.
        popupWindow.setFocusable(false);
    }

    /** Shows the bubble once the anchor is laid out (nothing when it has left its window). */
    public void show() {
        if (anchorView == null) {
            return;
        }
        // Posting runs after the pending layout pass, when the anchor has its size and place on
        // screen.
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                // The anchor has no window any more, so there is nothing to show the popup on.
                if (anchorView.getWindowToken() == null) {
                    return;
                }
                // Unlimited specs let the bubble take its natural size, which the position below
                // needs before it is shown.
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                // Centres on the anchor: anchor at x 100, width 60 and bubble 80 give 100 + 30 -
                // 40 = 90.
                int x = location[0] + anchorView.getWidth() / 2 - contentView.getMeasuredWidth() / 2;
                // With the anchor at y 500 and 50 high, a 40-high bubble and an 8 px gap give 452
                // for TOP and 558 for any other gravity.
                int y = gravity == Gravity.TOP
                        ? location[1] - contentView.getMeasuredHeight() - iconMarginBottom
                        : location[1] + anchorView.getHeight() + iconMarginBottom;
                // A negative x or y becomes 0, so near the top or left edge the bubble is pushed
                // in and may cover the anchor.
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
            }
        });
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text;
        /**
         * Any value but Gravity.TOP puts the bubble below the anchor.
         */
        private int gravity = Gravity.BOTTOM;
        private float textSize = 14f;
        private int iconMarginBottom;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** In sp. */
        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        /** The gap between the bubble and the anchor, in px. */
        public Builder iconMaginBottom(int iconMarginBottom) {
            this.iconMarginBottom = iconMarginBottom;
            return this;
        }

        /**
         * Only the context must be set; a null text shows an empty bubble.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
