/*
 * Defines a coupon list item holding a String, with an index and a selected flag for the base
 * class. Before using its own code, each override asks the $surgeonFlag dispatcher whether it
 * handles that method's key and, if so, lets the dispatcher do the work.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public class StringListItem extends BaseCouponItem<String> {
   private static transient ISurgeon $surgeonFlag;

   public StringListItem(String data, int index, boolean selected) {
      super(data, index, selected);
   }

   @Override
   public int getLayoutId() {
      ISurgeon surgeon = $surgeonFlag;
      // Returns the dispatcher's result for key "2" when it is supported, and otherwise
      // R.layout.list_line.
      return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.list_line;
   }

   @Override
   protected void bindView(ItemViewHolder holder) {
      ISurgeon surgeon = $surgeonFlag;
      // Without dispatcher support for key "1" the method binds nothing, so the holder keeps its
      // layout as inflated.
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, holder});
      }
   }
}
