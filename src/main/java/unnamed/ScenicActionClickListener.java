/*
 * Click listener that sends a click to one of three static handlers on ScenicBasicInfoViewHolder,
 * passing the stored action, the holder and the clicked view.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicBasicInfoViewHolder;

import com.velnotor.oneservice.nav.Action;

public final class ScenicActionClickListener implements View.OnClickListener {
   public final int methodIndex;
   public final Action action;
   public final ScenicBasicInfoViewHolder viewHolder;

   public ScenicActionClickListener(Action action, ScenicBasicInfoViewHolder viewHolder, int methodIndex) {
      this.methodIndex = methodIndex;
      this.action = action;
      this.viewHolder = viewHolder;
   }

   @Override
   public final void onClick(View v) {
      // 0 selects onMapClick, 1 selects onTelClick, and any other value, negative included,
      // selects onTagsClick.
      switch (this.methodIndex) {
         case 0:
            ScenicBasicInfoViewHolder.onMapClick(this.action, this.viewHolder, v);
            break;
         case 1:
            ScenicBasicInfoViewHolder.onTelClick(this.action, this.viewHolder, v);
            break;
         default:
            ScenicBasicInfoViewHolder.onTagsClick(this.action, this.viewHolder, v);
      }

   }
}
