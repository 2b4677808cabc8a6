package com.ali.user.mobile.ui.widget.validator;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables the registered buttons only while every registered input has text; re-checked on
 * each text change.
 */
public class EditTextHasNullChecker implements TextWatcher {

    private final List<TextView> checkViews = new ArrayList<>();

    private final List<View> enabledButtons = new ArrayList<>();

    public void addNeedCheckView(TextView view) {
        if (view == null) {
            return;
        }
        checkViews.add(view);
        view.addTextChangedListener(this);
        validate();
    }

    public void addNeedEnabledButton(View button) {
        if (button == null) {
            return;
        }
        enabledButtons.add(button);
        validate();
    }

    /** Enables the buttons when no input is empty; true then. */
    public boolean validate() {
        boolean filled = true;
        for (TextView view : checkViews) {
            if (view.getVisibility() == View.VISIBLE && TextUtils.isEmpty(view.getText())) {
                filled = false;
                break;
            }
        }
        for (View button : enabledButtons) {
            button.setEnabled(filled);
        }
        return filled;
    }

    /** Stops watching the inputs and forgets them and the buttons. */
    public void release() {
        for (TextView view : checkViews) {
            view.removeTextChangedListener(this);
        }
        checkViews.clear();
        enabledButtons.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        validate();
    }
}
