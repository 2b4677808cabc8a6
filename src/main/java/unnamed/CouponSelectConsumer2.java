/*
 * Consumer that passes each item to one of three static section builders on
 * SaleOrderingCouponReducePopupWindow955, together with the stored popup, flag and adapter, with
 * methodIndex choosing the builder.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

public final class CouponSelectConsumer2 implements Consumer {
   public final int methodIndex;
   public final SaleOrderingCouponReducePopupWindow955 popupWindow;
   public final boolean flag;
   public final StickyListAdapter adapter;

   public CouponSelectConsumer2(SaleOrderingCouponReducePopupWindow955 popupWindow, boolean flag, StickyListAdapter adapter, int methodIndex) {
      this.methodIndex = methodIndex;
      this.popupWindow = popupWindow;
      this.flag = flag;
      this.adapter = adapter;
   }

   @Override
   public final void accept(Object t) {
      // Index 0 casts the item to ReduceItemVO for addReduceSection, and 1 casts it to
      // CouponItemVO for addGeneralCouponSection. Any other index, negative ones included, goes to
      // addCinemaCouponSection, and an item of the wrong type throws ClassCastException.
      switch (this.methodIndex) {
         case 0:
            SaleOrderingCouponReducePopupWindow955.addReduceSection(this.popupWindow, this.flag, this.adapter, (ReduceItemVO)t);
            break;
         case 1:
            SaleOrderingCouponReducePopupWindow955.addGeneralCouponSection(this.popupWindow, this.flag, this.adapter, (CouponItemVO)t);
            break;
         default:
            SaleOrderingCouponReducePopupWindow955.addCinemaCouponSection(this.popupWindow, this.flag, this.adapter, (CouponItemVO)t);
      }

   }
}
