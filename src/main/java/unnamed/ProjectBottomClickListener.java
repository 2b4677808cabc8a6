/*
 * Click listener bound to one project bean and one type. A click with type 0 calls
 * ProjectBottomBarView.onBlockWantSeeClick, and any other type calls
 * onBlockWantSeeConcertTypeClick, both with the bean and the clicked view.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectBottomBarView;

public final class ProjectBottomClickListener implements View.OnClickListener{
    public final ProjectDetailNewBean bean;
    public final int type;

    public ProjectBottomClickListener(ProjectDetailNewBean bean, int type) {
        this.type = type;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero type, including negative values, takes the concert-type branch.
        switch (type) {
            case 0: {
                ProjectBottomBarView.onBlockWantSeeClick(bean, view);
                break;
            }
            default: {
                ProjectBottomBarView.onBlockWantSeeConcertTypeClick(bean, view);
                break;
            }
        }
    }
}
