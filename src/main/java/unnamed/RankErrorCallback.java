package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.video.BillboardPresenter;

/**
 * Failure hook of the billboard rank-list request: hands the failure to the presenter together
 * with the load type the request was started with.
 */
public final class RankErrorCallback implements FailAction {
    public final BillboardPresenter presenter;
    public final String loadType;

    public RankErrorCallback(BillboardPresenter presenter, String loadType) {
        this.presenter = presenter;
        this.loadType = loadType;
    }

    @Override
    public final void onFail(DoloresResponse response) {
        BillboardPresenter.onRankListFail(this.presenter, this.loadType, response);
    }
}
