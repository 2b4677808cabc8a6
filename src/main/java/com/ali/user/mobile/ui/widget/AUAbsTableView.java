package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sign-in SDK's table row: a tappable row with a text at its right end (setRightText), such as
 * the chosen region of the register page.
 */
public class AUAbsTableView extends LinearLayout {

    private final TextView mRightText;

    public AUAbsTableView(Context context) {
        this(context, null);
    }

    public AUAbsTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        setClickable(true);
        mRightText = new TextView(context);
        addView(mRightText);
    }

    public void setRightText(CharSequence text) {
        mRightText.setText(text);
    }
}
