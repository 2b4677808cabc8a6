/*
 * Routes a request failure to one of four static handlers, chosen by which constructor created the
 * dispatcher. Each constructor records a kind code together with a target object and an extra
 * argument. onFail casts them back to the types that constructor took and passes them on with the
 * failure result.
 */
package unnamed;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.model.SkuModel;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.request.SkuDoloresRequest;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.repository.ProjectItemRepository;

import com.alibaba.pictures.dolores.business.FailAction;

public final class FailActionDispatcher implements FailAction {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Kind codes are 0 for the SKU model, 1 for the project item repository, 2 for the discussion
     * list presenter and 3 for the billboard presenter. The default branch in onFail serves kind
     * 3.
     */
    public FailActionDispatcher(BillboardPresenter target, String arg) {
        this.kind = 3;
        this.target = target;
        this.arg = arg;
    }

    public FailActionDispatcher(SkuModel target, SkuDoloresRequest arg) {
        this.kind = 0;
        this.target = target;
        this.arg = arg;
    }

    public FailActionDispatcher(ProjectItemRepository target, RepositoryCallback arg) {
        this.kind = 1;
        this.target = target;
        this.arg = arg;
    }

    public FailActionDispatcher(MineDiscussionListPresenter target, String arg) {
        this.kind = 2;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onFail(ApiResult2 result) {
        // Each case's casts match the constructor that set its kind. A new constructor therefore
        // needs its own case here; otherwise it falls into the billboard branch, where the casts
        // can throw.
        switch (this.kind) {
            case 0:
                SkuModel.onSkuRequestFail((SkuModel)this.target, (SkuDoloresRequest)this.arg, result);
                return;
            case 1:
                ProjectItemRepository.onItemRequestFail((ProjectItemRepository)this.target, (RepositoryCallback)this.arg, result);
                return;
            case 2:
                MineDiscussionListPresenter.onListRequestFail((MineDiscussionListPresenter)this.target, (String)this.arg, result);
                return;
            default:
                BillboardPresenter.handleError((BillboardPresenter)this.target, (String)this.arg, result);
                return;
        }
    }
}
