/*
 * Text watcher that shows one indicator view per typed character across six fixed slots, acting
 * only after the text has changed; the two other callbacks take no action on the text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alipay.android.app.template.view.widget.TSimplePassword;

import pnf.this_.object.does.not.Exist;

public class PasswordTextWatcher implements TextWatcher {
    final TSimplePassword password;

    public PasswordTextWatcher(TSimplePassword password) {
        this.password = password;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Exist.b(Exist.a() ? 1 : 0);
        int count = editable.length();
        // Slots spwd_iv_1 to spwd_iv_6 are looked up by resource name; with 4 characters slots 1
        // to 4 are visible and 5 to 6 gone, and text longer than six shows all six.
        for (int i = 0; i < 6; i++) {
            String viewResId = "spwd_iv_" + (i + 1);
            int resId = ResourceLookup.getId(viewResId);
            // Each slot is looked up again on every change rather than cached.
            View oneSelected = TSimplePassword.a(password).findViewById(resId);
            if (i < count) {
                oneSelected.setVisibility(View.VISIBLE);
            } else {
                oneSelected.setVisibility(View.GONE);
            }
        }
    }
}
