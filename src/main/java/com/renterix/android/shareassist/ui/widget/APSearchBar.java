/*
 * Lays out, from code alone, a horizontal row of an input box followed by a button; callers reach
 * both views only through the two getters.
 */
package com.renterix.android.shareassist.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A search bar: an input box and the button that starts the search. */
public class APSearchBar extends LinearLayout {

    private final EditText mSearchBarInputBox;
    private final Button mSearchBarButton;

    public APSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mSearchBarInputBox = new EditText(context);
        mSearchBarButton = new Button(context);
        // Width 0 with weight 1 lets the box take all the width that the wrap-content button
        // leaves.
        addView(mSearchBarInputBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mSearchBarButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getmSearchBarInputBox() {
        return mSearchBarInputBox;
    }

    public Button getmSearchBarButton() {
        return mSearchBarButton;
    }
}
