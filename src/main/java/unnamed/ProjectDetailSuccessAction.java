/*
 * Adapts one SuccessAction callback to seven success handlers spread over three repositories,
 * picked by an action code fixed at construction. onSuccess casts the result to the bean type its
 * handler expects and passes it on together with the stored RepositoryCallback.
 */
package unnamed;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpecialResultBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.bean.ProjectDetailCommentBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean.ProjectRecommendResultBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.repository.ProjectCommonRepository;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectbookingregister.bean.ProjectBookingRegisterData;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectbookingregister.repository.ProjectBookingRegisterRepository;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectInformationBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectRecommendListBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.repository.ProjectItemRepository;

import com.alibaba.pictures.dolores.business.SuccessAction;

public final class ProjectDetailSuccessAction implements SuccessAction {
    /**
     * Codes 0 to 2 go to ProjectCommonRepository, 3 to ProjectBookingRegisterRepository, and 4 and
     * 5 to ProjectItemRepository; any other value reaches the special-result handler.
     */
    public final int action;
    public final RepositoryCallback callback;

    public ProjectDetailSuccessAction(RepositoryCallback repositoryCallback, int i) {
        this.action = i;
        this.callback = repositoryCallback;
    }

    @Override // com.alibaba.pictures.dolores.business.SuccessAction
    public final void onSuccess(Object obj) {
        // The action code must match the actual result type, or the cast throws
        // ClassCastException. Example: action 3 expects ProjectBookingRegisterData. A null result
        // passes every cast unchanged.
        switch (this.action) {
            case 0:
                // Actions 0 and 1 both take ProjectDetailCommentBean but reach different handlers,
                // onCommentListSuccess and onCommentSuccess.
                ProjectCommonRepository.onCommentListSuccess(this.callback, (ProjectDetailCommentBean) obj);
                return;
            case 1:
                ProjectCommonRepository.onCommentSuccess(this.callback, (ProjectDetailCommentBean) obj);
                return;
            case 2:
                ProjectCommonRepository.onRecommendSuccess(this.callback, (ProjectRecommendResultBean.ProjectRecommendDataBean) obj);
                return;
            case 3:
                ProjectBookingRegisterRepository.onBookingRegisterSuccess(this.callback, (ProjectBookingRegisterData) obj);
                return;
            case 4:
                ProjectItemRepository.onRecommendListSuccess(this.callback, (ProjectRecommendListBean) obj);
                return;
            case 5:
                ProjectItemRepository.onInformationSuccess(this.callback, (ProjectInformationBean) obj);
                return;
            default:
                ProjectItemRepository.onSpecialResultSuccess(this.callback, (SpecialResultBean) obj);
                return;
        }
    }
}
