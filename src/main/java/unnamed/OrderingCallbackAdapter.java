/*
 * A single adapter object serving as the callback for several OrderingNewFragment dialogs and
 * streams. The same instance can be passed as a Consumer, a McardUnionBuyDialog or
 * RefundEndorseDialog interface, or an OrderRiskAlertDialog check-done listener. Each interface
 * method reads type on its own to choose which static fragment callback to invoke.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.app.common.widget.McardUnionBuyDialog;
import com.taobao.movie.android.app.common.widget.RefundEndorseDialog;
import com.taobao.movie.android.app.order.ui.dialog.OrderRiskAlertDialog;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.integration.order.model.CouponPayTool;

public final class OrderingCallbackAdapter
        implements Consumer,
        McardUnionBuyDialog.McardUnionBuyDialogInterface,
        RefundEndorseDialog.RefundEndorseInterface,
        OrderRiskAlertDialog.OnCheckDoneListener {
    public final int type;

    public final OrderingNewFragment fragment;

    public OrderingCallbackAdapter(OrderingNewFragment orderingNewFragment, int i) {
        this.type = i;
        this.fragment = orderingNewFragment;
    }

    @Override
    public final void doCancle() {
        int i = this.type;
        // Type 0 routes a cancel to showMcardRefundDialogCallback. Every other type routes it to
        // onRefundEndorseDialogCallback.
        if (i != 0) {
            OrderingNewFragment.onRefundEndorseDialogCallback(this.fragment);
        } else {
            OrderingNewFragment.showMcardRefundDialogCallback(this.fragment);
        }
    }

    @Override
    public final void onCheckDone() {
        // Ignores type, so every instance confirms the risk alert the same way.
        OrderingNewFragment.onRiskAlertConfirmCallback(this.fragment);
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        // Type 2 casts the value to CouponPayTool, so any other value type there throws
        // ClassCastException. Types 4 and 5 have their own callbacks. All other types, including 0
        // and 1, fall through to onEventCallback11.
        if (i != 2) {
            if (i != 4) {
                if (i != 5) {
                    OrderingNewFragment.onEventCallback11(this.fragment, obj);
                } else {
                    OrderingNewFragment.onEventCallback9(this.fragment, obj);
                }
            } else {
                OrderingNewFragment.dispatchOnEvent7(this.fragment, obj);
            }
        } else {
            OrderingNewFragment.doCouponTimerPayToolCallback(this.fragment, (CouponPayTool) obj);
        }
    }
}
