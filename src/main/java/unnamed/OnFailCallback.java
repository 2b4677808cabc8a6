package unnamed;

import cn.ixtanix.commonbusiness.address.manager.AddressListener;
import cn.ixtanix.mine.report.arch.RepositoryCallBack;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.community.CommunityBattleDetailPresenter;

/**
 * Hands a failed request to its owner, as {@link DoloresFailAction} does for the same owner type
 * (the failure twin of TargetedSuccessAction).
 */
public final class OnFailCallback implements FailAction {

    private final DoloresFailAction delegate;

    public OnFailCallback(AddressListener listener) {
        this.delegate = new DoloresFailAction(listener);
    }

    public OnFailCallback(RepositoryCallBack callBack) {
        this.delegate = new DoloresFailAction(callBack);
    }

    public OnFailCallback(CommunityBattleDetailPresenter presenter) {
        this.delegate = new DoloresFailAction(presenter);
    }

    @Override
    public void onFail(DoloresResponse response) {
        delegate.onFail(response);
    }
}
