/*
 * A click listener holding a header panel and a rating bean, both captured at construction. On
 * click it passes both to ProjectHeaderPanel.handleRatingClick, unless the surgeon flag supports
 * key "1", in which case the click is dispatched there instead.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectRatingBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ProjectRatingClickListener implements View.OnClickListener {
   private static transient ISurgeon $surgeonFlag;
   final ProjectHeaderPanel header;
   final ProjectRatingBean rating;

   /**
    * Package-private, so only classes in this package can build one for a given panel and rating.
    */
   ProjectRatingClickListener(ProjectHeaderPanel header, ProjectRatingBean rating) {
      this.header = header;
      this.rating = rating;
   }

   @Override
   public void onClick(View view) {
      ISurgeon $surgeonFlag = ProjectRatingClickListener.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
      } else {
         ProjectHeaderPanel.handleRatingClick(this.header, this.rating);
      }
   }
}
