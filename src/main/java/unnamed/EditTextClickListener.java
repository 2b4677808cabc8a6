/*
 * Click handler for a template edit text that, for payword fields, moves the cursor to the end of
 * the text, then calls c on the edit text.
 */
package unnamed;

import android.view.View;

import com.alipay.android.app.template.view.ViewType;
import com.alipay.android.app.template.view.widget.TEditText;

import pnf.this_.object.does.not.Exist;

public class EditTextClickListener implements View.OnClickListener {
    final TEditText tEditText;

    public EditTextClickListener(TEditText tEditText) {
        this.tEditText = tEditText;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // Both h and a are checked for null first; c is still called when either is null.
        if (null != tEditText.h && tEditText.a != null) {
            if (tEditText.h.viewType == ViewType.payword) {
                tEditText.a.setSelection(tEditText.a.getEditableText().length());
            }
        }

        tEditText.c();
    }
}
