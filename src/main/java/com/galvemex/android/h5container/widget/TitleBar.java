/*
 * A horizontal row built in the constructor from a left text button, a title that takes the width
 * left over, and a right button that stacks a hidden image under a text. The bar type picks one
 * text color for all three texts, and setType reapplies it at once. setRightButtonTextColor can
 * override the right text's color, but only until the next updateStyle.
 */
package com.galvemex.android.h5container.widget;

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

import com.galvemex.android.h5container.R;

/** The container's title bar: a left (back) button, the title, and a right (menu) button with an image and a text. */
public class TitleBar extends LinearLayout {
    private final TextView leftButton;
    private final TextView titleView;
    private final FrameLayout rightButton;
    private final TextView rightText;
    /**
     * Stays 0 until setType is called, so a new bar draws white text.
     */
    private int type;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftButton = new TextView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        rightButton = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setId(R.id.titlebar_image);
        // No field keeps the image, so its id titlebar_image is the only way to reach it later.
        image.setVisibility(GONE);
        rightText = new TextView(context);
        rightButton.addView(image);
        rightButton.addView(rightText);
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A width of 0 with weight 1 lets the title fill whatever space the two buttons leave,
        // which keeps the right button at the far end.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Runs after all three text views exist, because it colors each of them.
        updateStyle();
    }

    /** Dark text for the light bar (type 2), white text for a dark or transparent bar. */
    public void updateStyle() {
        int color = type == 2 ? Color.BLACK : Color.WHITE;
        leftButton.setTextColor(color);
        titleView.setTextColor(color);
        rightText.setTextColor(color);
    }

    public void setType(int barType) {
        type = barType;
        updateStyle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public View getLeftButton() {
        return leftButton;
    }

    public View getRightButton() {
        return rightButton;
    }

    public void setLeftButtonText(String text) {
        leftButton.setText(text);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightButtonText(String text) {
        rightText.setText(text);
    }

    public void setRightButtonTextSize(int sp) {
        // The size is in scaled pixels, so it follows the user's font scale; 14 sp at a scale of
        // 1.5 draws at 21 dp.
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setRightButtonTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
