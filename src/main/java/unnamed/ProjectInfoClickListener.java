/*
 * Routes a click to one of three static dispatch methods on the project info view holder, choosing
 * by the action id fixed at construction.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo;

public final class ProjectInfoClickListener implements View.OnClickListener {
    public final int actionId;
    public final VhCreatorProjectInfo.ProjectInfoViewHolder holder;

    public ProjectInfoClickListener(VhCreatorProjectInfo.ProjectInfoViewHolder holder, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // 0 dispatches the title icon click, 1 the poster click, and any other id, negatives
        // included, the notice click.
        switch (this.actionId) {
            case 0:
                VhCreatorProjectInfo.ProjectInfoViewHolder.dispatchTitleIconClick(this.holder, view);
                return;
            case 1:
                VhCreatorProjectInfo.ProjectInfoViewHolder.dispatchPosterClick(this.holder, view);
                return;
            default:
                VhCreatorProjectInfo.ProjectInfoViewHolder.dispatchNoticeClick(this.holder, view);
                return;
        }
    }
}
