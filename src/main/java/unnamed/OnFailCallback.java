package unnamed;

import cn.ixtanix.commonbusiness.address.manager.AddressListener;
import cn.ixtanix.mine.report.arch.RepositoryCallBack;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.community.CommunityBattleDetailPresenter;

/**
 * Hands a failed request to its owner, the failure twin of TargetedSuccessAction: an address
 * listener or a report callback gets the error code and message (nothing when the response is
 * null), the battle detail presenter its failure handler. DoloresFailAction holds the same cases
 * among thirty others.
 */
public final class OnFailCallback implements FailAction {

    private final int kind;
    private final Object target;

    public OnFailCallback(AddressListener listener) {
        this.kind = 0;
        this.target = listener;
    }

    public OnFailCallback(RepositoryCallBack callBack) {
        this.kind = 1;
        this.target = callBack;
    }

    public OnFailCallback(CommunityBattleDetailPresenter presenter) {
        this.kind = 2;
        this.target = presenter;
    }

    @Override
    public void onFail(DoloresResponse response) {
        switch (kind) {
            case 0:
                if (response != null && target != null) {
                    ((AddressListener) target).onAddressListFail(response.getErrorCode(), response.getErrorMsg());
                }
                return;
            case 1:
                if (response != null) {
                    ((RepositoryCallBack) target).onFail(response.getErrorCode(), response.getErrorMsg());
                }
                return;
            default:
                CommunityBattleDetailPresenter.onBattleDetailFailed((CommunityBattleDetailPresenter) target, response);
        }
    }
}
