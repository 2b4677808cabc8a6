/*
 * Focus-gain handler for a template edit text: it moves the cursor to the end for payword fields,
 * hides the template keyboard unless the element type with the keyboard setting or k selects the
 * default keyboard, and calls c when the body's opacity is above 0.1. Losing focus does nothing.
 */
package unnamed;

import android.view.View;

import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.ViewType;
import com.alipay.android.app.template.view.widget.TEditText;

import pnf.this_.object.does.not.Exist;

public class EditTextFocusListener implements View.OnFocusChangeListener {
    final TEditText tEditText;

    public EditTextFocusListener(TEditText tEditText) {
        this.tEditText = tEditText;
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        Exist.b(Exist.a() ? 1 : 0);
        if (isFocus) {
            if (null != tEditText.h && tEditText.a != null) {
                if (tEditText.h.viewType == ViewType.payword) {
                    tEditText.a.setSelection(tEditText.a.getEditableText().length());
                }
            }

            if (null != tEditText.k && null != tEditText.h) {
                // The template keyboard is hidden only when neither check selects the default
                // keyboard.
                if (!(UiUtil.isUseDefaultKeyboard(tEditText.getElementType(), tEditText.h.keyboard) || tEditText.k.isDefaultKeyboard())) {
                    tEditText.k.getTemplateKeyboardService().hideKeyboard(TEditText.a(tEditText).a);
                }
            }

            if (tEditText.k != null) {
                // A body at opacity 0.1 or below skips c.
                if (tEditText.k.getBodyElement().getProparser().opacity > 0.1) {
                    tEditText.c();
                }
            }
        }
    }
}
