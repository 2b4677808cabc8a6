/*
 * Builds a numeric entry limited to six characters inside an inflated container. It hands the
 * EditText to the parent as textEditor, so inherited text handling works on it. The container, not
 * the EditText, becomes the element's view and receives the click listener.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;

import unnamed.PasswordClickListener;
import unnamed.PasswordTextWatcher;
import unnamed.ResourceLookup;

/**
 * Six-digit numeric password input.
 */
public class TSimplePassword extends TEditText {

    private View container = null;

    /**
     * Gives the listener classes access to the private container; it returns null after destroy.
     */
    public static View getContainer(TSimplePassword password) {
        return password.container;
    }

    public TSimplePassword(TemplateLayoutParams params, TemplateWindow window) {
        super(params, window);
    }

    @Override
    void createView(Activity activity) {
        container = (ClipLinearLayout) activity.getLayoutInflater().inflate(ResourceLookup.getLayoutId("template_simple_password"),
            null);
        editText = (EditText) container.findViewById(ResourceLookup.getViewId("spwd_input"));
        editText.setBackgroundColor(Color.WHITE);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        // HideReturnsTransformationMethod displays characters as typed and replaces any masking
        // transformation.
        editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        editText.setCursorVisible(false);

        // Input beyond six characters is cut off by this filter.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });

        editText.addTextChangedListener(new PasswordTextWatcher(this));
        textEditor = editText;

        params.view = container;
        container.setOnClickListener(new PasswordClickListener(this));
    }

    @Override
    public View getElementView() {
        return container;
    }

    /**
     * An empty override without a super call, so the parent's attach step is skipped for this
     * widget.
     */
    @Override
    protected void onAttached() {
    }

    @Override
    public void destroy() {
        super.destroy();
        container = null;
    }
}
