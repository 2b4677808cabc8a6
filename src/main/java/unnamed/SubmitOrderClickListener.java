/*
 * Handles the submit tap. It validates the current seat selection against two checkers, then
 * either asks for a phone number, reopens an ordering page already in progress, or starts the seat
 * ordering check. A failed checker shows an error toast whose text depends on whether its list has
 * more than one element.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

import pnf.this_.object.does.not.Exist;

public class SubmitOrderClickListener implements View.OnClickListener {
    final SelectSeatFragment fragment;

    public SubmitOrderClickListener(SelectSeatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // s stays null, so noSmsTip is passed only when access$700 is non-null. When access$1300
        // is false, OrderingSeatsCheck runs only if access$1500 and access$1600 are both false;
        // otherwise the tap does nothing.
        String s = null;
        // A null checker counts as valid. access$000 checks access$1000 and access$300 checks
        // access$1100, and each failure picks its toast from its own list's size.
        if (SelectSeatFragment.access$000(fragment) == null || SelectSeatFragment.access$000(fragment).isSelectionValid(SelectSeatFragment.access$1000(fragment))) {
            if (SelectSeatFragment.access$300(fragment) == null || SelectSeatFragment.access$300(fragment).isSelectionValid(SelectSeatFragment.access$1100(fragment))) {
                // Empty phone text shows an error, sets access$1202 to true, and opens the phone
                // editor with no prefilled number.
                if (TextUtils.isEmpty(SelectSeatFragment.access$900(fragment).getText().toString())) {
                    ToastUtils.showError("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                    SelectSeatFragment.access$1202(fragment, true);
                    OrderPageHelper.startEditUserPhone(fragment.getBaseActivity(), null, 3);
                } else if (SelectSeatFragment.access$1300(fragment))
                    OrderPageHelper.openOrderingWithState(fragment.getBaseActivity(), SelectSeatFragment.access$1400(fragment), SelectSeatFragment.access$600(fragment), 2, SelectSeatFragment.access$700(fragment) != null ? SelectSeatFragment.access$700(fragment).noSmsTip : s);
                else if (!SelectSeatFragment.access$1500(fragment) && !SelectSeatFragment.access$1600(fragment))
                    fragment.OrderingSeatsCheck();
            } else
                ToastUtils.showError(SelectSeatFragment.access$1100(fragment).size() > 1 ? "亲，请选择连续的座位，不要留单个座位哦" : "亲，不能在座位两边留空哦");
        } else
            ToastUtils.showError(SelectSeatFragment.access$1000(fragment).size() > 1 ? "亲，请选择连续的座位，不要留单个座位哦" : "亲，不能在座位两边留空哦");
    }
}
