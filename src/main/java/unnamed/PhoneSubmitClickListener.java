/*
 * Click handler that opens the phone editing screen prefilled with the current text of the
 * fragment's access$900 view, passing 3 as the final argument.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

import pnf.this_.object.does.not.Exist;

public class PhoneSubmitClickListener implements View.OnClickListener {
    final SelectSeatFragment fragment;

    public PhoneSubmitClickListener(SelectSeatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View paramView) {
        Exist.b(Exist.a() ? 1 : 0);
        // The text is read at click time, so the editor starts with whatever was typed at that
        // moment.
        OrderPageHelper.startEditUserPhone(fragment.getBaseActivity(), SelectSeatFragment.access$900(fragment).getText().toString(), 3);
    }
}
