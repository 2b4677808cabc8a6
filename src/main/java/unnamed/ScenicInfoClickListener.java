/*
 * Hands a click to one of three static handlers on ScenicBasicInfoViewHolder, passing the captured
 * nav Action, the view holder and the clicked view; the action code set at construction picks the
 * handler.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicBasicInfoViewHolder;

import com.velnotor.oneservice.nav.Action;

public final class ScenicInfoClickListener implements View.OnClickListener {
    public final int action;

    public final ScenicBasicInfoViewHolder viewHolder;
    public final Action navAction;

    /**
     * The int parameter, not the Action, becomes the action code; the Action is stored as
     * navAction.
     */
    public ScenicInfoClickListener(Action action, ScenicBasicInfoViewHolder scenicBasicInfoViewHolder, int i) {
        this.action = i;
        this.navAction = action;
        this.viewHolder = scenicBasicInfoViewHolder;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                ScenicBasicInfoViewHolder.onFirstViewClick(this.navAction, this.viewHolder, view);
                return;
            case 1:
                ScenicBasicInfoViewHolder.onSecondViewClick(this.navAction, this.viewHolder, view);
                return;
            default:
                ScenicBasicInfoViewHolder.onThirdViewClick(this.navAction, this.viewHolder, view);
                return;
        }
    }
}
