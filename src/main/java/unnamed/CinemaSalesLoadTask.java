package unnamed;

import android.content.Context;

import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.ISalesListView;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesRequestMo;

/**
 * The sales list's full load: the same request as CinemaSalesTask, but its states show on the
 * page as loading, content, empty or error (the presenter's Lcee views) instead of a progress
 * dialog. A loaded list is kept in the presenter state and rendered as CinemaSalesTask does.
 */
public class CinemaSalesLoadTask extends AbstractLceePresenter<ISalesListView>.ViewStateCallbackSecond<CinemaSalesListVO> {
    final CinemaSalesListPresenter presenter;
    final CinemaSalesRequestMo request;

    CinemaSalesLoadTask(CinemaSalesListPresenter presenter, Context context, CinemaSalesRequestMo request) {
        presenter.super(context);
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    protected boolean isDataEmpty(CinemaSalesListVO result) {
        return result == null || CollectionUtil.isEmpty(result.saleList);
    }

    @Override
    protected void onDataLoaded(boolean fromCache, CinemaSalesListVO result) {
        CinemaSalesListPresenter.getState(this.presenter).cinemaSalesListVO = result;
        CinemaSalesListPresenter.getState(this.presenter).cacCinemaSalesRequestMo.updateWithMo(result);
        super.onDataLoaded(fromCache, result);
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().renderData(result);
        }
    }

    @Override
    protected void loadData() {
        CinemaSalesListPresenter.getOrderExtService(this.presenter).getCinemaSalesList(this.presenter.hashCode(), this.request, this);
    }
}
