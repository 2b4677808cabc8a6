/*
 * Passes each item it accepts to one of three static helpers on
 * OrderingSaleCouponReducePopupWindow955, together with the popup, checked flag and sticky adapter
 * that were given to the constructor. Kind 0 treats the item as a ReduceItemVO and sends it to the
 * reduce-item helper. Kind 1 sends it to the general-coupon helper as a CouponItemVO.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

public final class CouponReduceConsumer4 implements Consumer {
   /**
    * Chooses the helper in accept: 0 for reduce items, 1 for general coupons, any other value for
    * cinema coupons.
    */
   public final int kind;
   public final OrderingSaleCouponReducePopupWindow955 popupWindow;
   public final boolean checked;
   public final StickyListAdapter adapter;

   public CouponReduceConsumer4(OrderingSaleCouponReducePopupWindow955 popupWindow, boolean checked, StickyListAdapter adapter, int kind) {
      this.kind = kind;
      this.popupWindow = popupWindow;
      this.checked = checked;
      this.adapter = adapter;
   }

   @Override
   public final void accept(Object item) {
      switch(this.kind) {
      case 0:
         OrderingSaleCouponReducePopupWindow955.invokeAddReduceItem(this.popupWindow, this.checked, this.adapter, (ReduceItemVO)item);
         return;
      case 1:
         OrderingSaleCouponReducePopupWindow955.invokeAddGeneralCouponItem(this.popupWindow, this.checked, this.adapter, (CouponItemVO)item);
         return;
      // Every kind other than 0 and 1, negatives included, ends here, so the item must be a
      // CouponItemVO or the cast throws ClassCastException.
      default:
         OrderingSaleCouponReducePopupWindow955.invokeAddCinemaCouponItem(this.popupWindow, this.checked, this.adapter, (CouponItemVO)item);
         return;
      }
   }

}
