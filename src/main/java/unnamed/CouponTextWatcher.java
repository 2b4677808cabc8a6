/*
 * Watches the coupon code input and, on every text change, tells the binding screen whether the
 * field is now empty; the before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.movie.android.app.product.ui.activity.CouponBindingActivity;

import pnf.this_.object.does.not.Exist;

public class CouponTextWatcher implements TextWatcher {
    final CouponBindingActivity activity;

    public CouponTextWatcher(CouponBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void beforeTextChanged(CharSequence editable, int start, int end, int count) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Exist.b(Exist.a() ? 1 : 0);
        // z is true for null or empty text, for example after the last character is deleted, and
        // false once text is present.
        boolean z = charSequence == null || StringUtils.isEmpty(charSequence.toString());
        CouponBindingActivity.setErrorStateFor(this.activity, z);
    }
}
