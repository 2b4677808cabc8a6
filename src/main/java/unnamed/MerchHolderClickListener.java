/*
 * Dispatches clicks inside one merch card holder to static MerchHolder handlers, carrying the
 * holder and the MerchCardBean bound when the listener was built. The type decides the handler.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorMerch;

import com.alibaba.pictures.bricks.merch.model.MerchCardBean;

public final class MerchHolderClickListener implements View.OnClickListener {
    public final int type;
    public final VhCreatorMerch.MerchHolder holder;
    /**
     * Card data given to both handlers.
     */
    public final MerchCardBean merchCard;

    public MerchHolderClickListener(VhCreatorMerch.MerchHolder holder, MerchCardBean merchCard, int type) {
        this.type = type;
        this.holder = holder;
        this.merchCard = merchCard;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 reaches onMerchCardClick; any other value reaches onMerchButtonClick.
        switch (type) {
            case 0:
                VhCreatorMerch.MerchHolder.onMerchCardClick(holder, merchCard, view);
                return;
            default:
                VhCreatorMerch.MerchHolder.onMerchButtonClick(holder, merchCard, view);
                return;
        }
    }
}
