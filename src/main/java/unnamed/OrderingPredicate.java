/*
 * Predicate with three shared instances, each delegating test to a static check on a different
 * popup window. Kind 0 casts the input to Boolean, and every other kind casts it to String.
 */
package unnamed;

import com.annimon.stream.function.Predicate;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSalePresaleCode;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingSelectorPopupWindowSalePresaleCode;

public final class OrderingPredicate implements Predicate {
	public static final OrderingPredicate COUPON_REDUCE_FILTER = new OrderingPredicate(0);
	public static final OrderingPredicate SALE_PRESALE_CODE_FILTER = new OrderingPredicate(1);
	public static final OrderingPredicate SALE_ORDERING_FILTER = new OrderingPredicate(2);
	public final int kind;

	public OrderingPredicate(int i) {
		this.kind = i;
	}

	@Override
	public final boolean test(Object obj) {
		// Any kind other than 0 or 1 uses the non-empty check. Passing a value of the wrong type
		// throws ClassCastException.
		switch (this.kind) {
			case 0:
				return OrderingCouponReducePopupWindow925.isReduceItemSelected((Boolean) obj);
			case 1:
				return OrderingSelectorPopupWindowSalePresaleCode.isValidCode((String) obj);
			default:
				return SaleOrderingSelectorPopupWindowSalePresaleCode.isNonEmpty((String) obj);
		}
	}
}
