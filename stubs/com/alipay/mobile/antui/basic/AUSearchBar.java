// Stand-in for the antui widget library (com.alipay.mobile.antui): the search bar; a plain horizontal LinearLayout
// of a back button, the search field and a search button (made on first use).
package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class AUSearchBar extends LinearLayout {
    private ImageButton backButton;
    private AUEditText searchEditView;
    private Button searchButton;

    public AUSearchBar(Context context) {
        super(context);
    }

    public AUSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void ensureChildren() {
        if (searchEditView != null) {
            return;
        }
        setOrientation(HORIZONTAL);
        backButton = new ImageButton(getContext());
        searchEditView = new AUEditText(getContext());
        searchButton = new Button(getContext());
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(searchEditView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public View getBackButton() {
        ensureChildren();
        return backButton;
    }

    public AUEditText getSearchEditView() {
        ensureChildren();
        return searchEditView;
    }

    public View getSearchButton() {
        ensureChildren();
        return searchButton;
    }
}
