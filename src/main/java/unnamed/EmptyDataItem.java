/*
 * Empty-state list item that keeps EmptyDataItem2's behaviour but supplies the big empty-data
 * layout.
 */
package unnamed;

import com.taobao.movie.android.R;

public class EmptyDataItem extends EmptyDataItem2 {
   public EmptyDataItem(EmptyDataItem2.EmptyData data) {
      super(data);
   }

   @Override
   public int getLayoutId() {
      return R.layout.listitem_big_emptydata;
   }
}
