/*
 * Filters order items by kind. Kind 0, used by FILTER_ORDERING, casts the item to ArrayList and
 * applies OrderingNewFragment's coupon timer filter. Any other kind, as in FILTER_SALES, asks
 * SalesOrderFragment whether it is a reduce-coupon item.
 */
package unnamed;

import com.annimon.stream.function.Predicate;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.app.order.ui.fragment.SalesOrderFragment;

import java.util.ArrayList;

public final class OrderFilterPredicate implements Predicate {
    public final int kind;
    public static final OrderFilterPredicate FILTER_ORDERING = new OrderFilterPredicate(0);
    public static final OrderFilterPredicate FILTER_SALES = new OrderFilterPredicate(1);

    public OrderFilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        return 0 != kind ? SalesOrderFragment.isReduceCouponItem(obj) : OrderingNewFragment.doCouponTimerFilter20((ArrayList) obj);
    }
}
