/*
 * Handles taps on the project detail bottom bar by passing the stored view, project bean and
 * project id, plus the tapped view, to a static handler in ProjectBottomBarView. The clickType
 * fixed at construction picks the handler, so a given listener instance always performs the same
 * action.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectBottomBarView;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView;

/**
 * 操作条点击监听
 *
 */
public final class ProjectBottomClickListener2 implements View.OnClickListener{
    public final int clickType;
    public final IOutView outView;
    public final ProjectDetailNewBean bean;
    public final long projectId;
    public ProjectBottomClickListener2(IOutView iOutView, ProjectDetailNewBean bean, long projectId, int clickType) {
        this.clickType = clickType;
        this.outView = iOutView;
        this.bean = bean;
        this.projectId = projectId;
    }
    @Override
    public final void onClick(View view) {
        // Only 0 maps to onWantSeeClick; any other clickType, such as 1, goes to
        // onWantSeeConcertTypeClick.
        switch (this.clickType) {
            case 0:
                ProjectBottomBarView.onWantSeeClick(this.outView, this.bean, this.projectId, view);
                return;
            default:
                ProjectBottomBarView.onWantSeeConcertTypeClick(this.outView, this.bean, this.projectId, view);
                return;
        }
    }
}
