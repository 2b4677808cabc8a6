package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sign-in SDK's agreement row: a check box and, beside it, the text that links to the
 * agreement (getLinkTextView).
 */
public class AUCheckboxWithLinkText extends LinearLayout {

    private final CheckBox mCheckBox;

    private final TextView mLinkTextView;

    public AUCheckboxWithLinkText(Context context) {
        this(context, null);
    }

    public AUCheckboxWithLinkText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mCheckBox = new CheckBox(context);
        mLinkTextView = new TextView(context);
        addView(mCheckBox);
        addView(mLinkTextView);
    }

    public CheckBox getCheckBox() {
        return mCheckBox;
    }

    public TextView getLinkTextView() {
        return mLinkTextView;
    }
}
