/*
 * Sends each click to one of four static handlers on a WantSeeAndScoreViewHolder, picked by the
 * route given at construction, along with the holder and the clicked view.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorWantSeeAndScore;

public final class WantSeeAndScoreClickListener implements View.OnClickListener {
   public final int route;
   public final VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder holder;

   public final void onClick(View view) {
      switch (this.route) {
         case 0:
            VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder.onWantSeeClick(this.holder, view);
            break;
         case 1:
            VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder.onScoreClick(this.holder, view);
            break;
         case 2:
            VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder.onScoreDetailClick(this.holder, view);
            break;
         // Route 3 and higher, and negative values, all reach onContainerClick; for example,
         // routes 3 and 7 both land here.
         default:
            VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder.onContainerClick(this.holder, view);
      }
   }

   public WantSeeAndScoreClickListener(VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder holder, int route) {
      this.route = route;
      this.holder = holder;
   }
}
