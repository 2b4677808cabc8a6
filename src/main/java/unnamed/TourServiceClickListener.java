/*
 * Click listener that holds a view holder, a service bean and an index. On click it hands all
 * three, plus the clicked view, to one of two static handlers on TourVenueServiceViewHolder.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TourVenueServiceBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.tourvenueservice.TourVenueServiceViewHolder;

public final class TourServiceClickListener implements View.OnClickListener {

    public final TourVenueServiceBean bean;
    public final TourVenueServiceViewHolder holder;
    public final int index;
    public TourServiceClickListener(TourVenueServiceViewHolder tourVenueServiceViewHolder, TourVenueServiceBean tourVenueServiceBean, int i) {
        this.index = i;
        this.holder = tourVenueServiceViewHolder;
        this.bean = tourVenueServiceBean;
    }
    @Override
    public final void onClick(View view) {
        // Index 0 selects the $lambda$4 handler. Any other index, not only 1, selects $lambda$6.
        switch (this.index) {
            case 0:
                TourVenueServiceViewHolder._set_onClickListener$lambda$4(this.holder, this.bean, view);
                break;
            default:
                TourVenueServiceViewHolder._set_onClickListener$lambda$6(this.holder, this.bean, view);
                break;
        }
    }

}
