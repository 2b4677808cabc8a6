/*
 * Acts as a Predicate and an MCardUseSelected callback, with behaviour picked by an int type.
 * Three shared instances cover types 0, 1 and 2.
 */
package unnamed;

import com.annimon.stream.function.Predicate;
import com.taobao.movie.android.app.order.ui.widget.MCardSwitchPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderCardPopupWindow;

public final class OrderCardFilter
  implements Predicate, MCardSwitchPopupWindow.MCardUseSelected
{
  public static final OrderCardFilter COUPON_REDUCE = new OrderCardFilter(0);
  public static final OrderCardFilter SALE_COUPON_REDUCE = new OrderCardFilter(1);
  public static final OrderCardFilter SALE_COUPON_REDUCE_DEFAULT = new OrderCardFilter(2);
  public final int type;

  public OrderCardFilter(int paramInt) {
    this.type = paramInt;
  }

  /**
   * Ignores type and forwards the index to SaleOrderCardPopupWindow.consume.
   */
  @Override
  public void onMCardUseSeleceted(int paramInt)
  {
    SaleOrderCardPopupWindow.consume(paramInt);
  }

  @Override
  public boolean test(Object paramObject) {
    switch (this.type) {
    case 0:
      return OrderingCouponReducePopupWindow925.isTrue((Boolean) paramObject);
    // Types 1 and 2 both land here, so SALE_COUPON_REDUCE and SALE_COUPON_REDUCE_DEFAULT test
    // identically.
    default:
      return OrderingSaleCouponReducePopupWindow955.isTrue((Boolean) paramObject);
    }
  }
}
