/*
 * Routes a click to a static handler of either ProjectSpecialBuyView or ProjectWantSeeHelper,
 * passing only the view; no host object is captured, so two shared instances cover both cases.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectSpecialBuyView;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectWantSeeHelper;

public final class ProjectClickListener implements View.OnClickListener {
    public static final ProjectClickListener SPECIAL_BUY_CLICK = new ProjectClickListener(0);
    public static final ProjectClickListener WANT_SEE_CLICK = new ProjectClickListener(1);
    public final int action;

    public ProjectClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                ProjectSpecialBuyView.onViewClick(view);
                return;
            // Any code but 0, such as the 1 held by WANT_SEE_CLICK, goes to ProjectWantSeeHelper.
            default:
                ProjectWantSeeHelper.onViewClick(view);
                return;
        }
    }
}
