/*
 * Tracks whether the presale code input is empty and reports it to the activity after every change
 * through setScanningFor. The before and after callbacks do no work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.movie.android.app.product.ui.activity.PresaleBindingActivity;

import pnf.this_.object.does.not.Exist;

public class PresaleBindingTextWatcher implements TextWatcher {

    private final PresaleBindingActivity activity;

    public PresaleBindingTextWatcher(PresaleBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Exist.mark(Exist.check() ? 1 : 0);
        // A null sequence and empty text both count as empty. For example, deleting the last
        // character passes true, and typing a first character passes false.
        boolean empty = (s == null || StringUtils.isEmpty(s.toString()));
        PresaleBindingActivity.setScanningFor(activity, empty);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

}
