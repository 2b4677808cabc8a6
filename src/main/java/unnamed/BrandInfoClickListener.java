/*
 * Sends a click on a brand-info view holder to one of two static handlers on the holder class. The
 * handler is fixed by which constructor built the listener. Holder first gives actionType 0, the
 * brand click. Item first gives actionType 1, the follow click.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBrandInfoBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorBrandInfo;

public final class BrandInfoClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, so it is always 0 or 1.
     */
    public final int actionType;
    public final ProjectBrandInfoBean brandInfo;
    public final VhCreatorBrandInfo.VhCreatorBrandInfoViewHolder viewHolder;

    public BrandInfoClickListener(ProjectBrandInfoBean mItem, VhCreatorBrandInfo.VhCreatorBrandInfoViewHolder vhCreatorBrandInfoViewHolder) {
        this.actionType = 1;
        this.brandInfo = mItem;
        this.viewHolder = vhCreatorBrandInfoViewHolder;
    }

    public BrandInfoClickListener(VhCreatorBrandInfo.VhCreatorBrandInfoViewHolder vhCreatorBrandInfoViewHolder, ProjectBrandInfoBean mItem) {
        this.actionType = 0;
        this.viewHolder = vhCreatorBrandInfoViewHolder;
        this.brandInfo = mItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The two handlers take their arguments in different orders: the brand click takes holder
        // then item, and the follow click takes item then holder.
        switch (this.actionType) {
            case 0:
                VhCreatorBrandInfo.VhCreatorBrandInfoViewHolder.onBrandClick(this.viewHolder, this.brandInfo, view);
                return;
            // Every value but 0, which here can only be 1, goes to the follow handler.
            default:
                VhCreatorBrandInfo.VhCreatorBrandInfoViewHolder.onFollowClick(this.brandInfo, this.viewHolder, view);
                return;
        }
    }
}
