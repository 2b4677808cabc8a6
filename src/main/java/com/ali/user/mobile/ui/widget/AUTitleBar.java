/*
 * Builds a horizontal title bar in code from five child views: a back button, the title, a generic
 * button, a switch container and a right button, in that order. The title is weighted to take
 * whatever width the others leave. Only the back button and the title show at first; the other
 * three appear through their visibility setters or, for the right button, setRightButtonIcon. The
 * other methods pass text, listeners and fonts through to the matching child view.
 */
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of the account pages: a back button, the title, a generic button, a switch
 * container and a right button, laid out in a row.
 */
public class AUTitleBar extends LinearLayout {

    private final TextView backButton;

    private final TextView titleText;

    private final TextView genericButton;

    private final LinearLayout switchContainer;

    private final TextView rightButton;

    public AUTitleBar(Context context) {
        this(context, null);
    }

    public AUTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new TextView(context);
        titleText = new TextView(context);
        genericButton = new TextView(context);
        switchContainer = new LinearLayout(context);
        rightButton = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        addView(backButton);
        // Width 0 with weight 1 gives the title all the width the four other children leave after
        // their natural sizes, so its centered text sits in the middle space.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(genericButton);
        addView(switchContainer);
        addView(rightButton);
        genericButton.setVisibility(GONE);
        switchContainer.setVisibility(GONE);
        rightButton.setVisibility(GONE);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setBackButtonListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setGenericButtonListener(View.OnClickListener listener) {
        genericButton.setOnClickListener(listener);
    }

    public void setBackButtonText(String text) {
        backButton.setText(text);
    }

    /**
     * GONE rather than INVISIBLE frees the button's width, which the weighted title then takes.
     */
    public void setBackButtonVisiable(boolean visible) {
        backButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public View getRightButton() {
        return rightButton;
    }

    /** Shows the right button with an icon-font glyph. */
    public void setRightButtonIcon(String iconFont) {
        // Setting the glyph also shows the button, since it starts GONE; no other method here
        // makes it visible.
        rightButton.setText(iconFont);
        rightButton.setVisibility(VISIBLE);
    }

    public void setLeftButtonFont(int textSizePx, int color, boolean bold) {
        // The size is in raw pixels, so 48 gives 48 px whatever the user's font scale; fake bold
        // thickens the strokes without needing a bold typeface.
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        backButton.setTextColor(color);
        backButton.getPaint().setFakeBoldText(bold);
    }

    public void setGenericButtonVisiable(boolean visible) {
        genericButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSwitchContainerVisiable(boolean visible) {
        switchContainer.setVisibility(visible ? VISIBLE : GONE);
    }
}
