/*
 * Loads a cinema sales list for CinemaSalesListPresenter and keeps its view in step with the load.
 * onPreExecute shows a progress dialog. loadData asks the presenter's order service for the list,
 * with this task as the callback. onDataLoaded, onEmpty and onError each hide the dialog, and on
 * data the result is also stored in the presenter's state and rendered. Every view call is guarded
 * by isViewAttached, so nothing is drawn once the view is detached. Each method first offers its
 * call to the static ISurgeon hook under its own slot, and runs its own body only when no patch
 * supports that slot.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.ISalesListView;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesRequestMo;

public class CinemaSalesTask extends AsyncLoader {
    private static transient ISurgeon $surgeonFlag;
    final CinemaSalesListPresenter presenter;
    final CinemaSalesRequestMo request;

    CinemaSalesTask(CinemaSalesListPresenter cinemaSalesListPresenter, Context context, CinemaSalesRequestMo cinemaSalesRequestMo) {
        super(context);
        this.presenter = cinemaSalesListPresenter;
        this.request = cinemaSalesRequestMo;
    }

    @Override
    public boolean isResultEmpty(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        // A null result counts as empty, and so does a CinemaSalesListVO whose saleList
        // CollectionUtil reports as empty, which includes a list with zero entries.
        return InstrumentAPI.support(surgeon, "2") ? ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, obj})).booleanValue() : obj == null || CollectionUtil.isEmpty(((CinemaSalesListVO) obj).saleList);
    }

    @Override
    protected void onDataLoaded(boolean z, Object obj) {
        CinemaSalesListVO cinemaSalesListVO = (CinemaSalesListVO) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, z, cinemaSalesListVO});
            return;
        }
        super.onDataLoaded(z, cinemaSalesListVO);
        // The presenter state is written before the view check, so the loaded list and the cached
        // request are updated even when no view is attached to render them.
        CinemaSalesListPresenter.getState(this.presenter).cinemaSalesListVO = cinemaSalesListVO;
        CinemaSalesListPresenter.getState(this.presenter).cacCinemaSalesRequestMo.updateWithMo(cinemaSalesListVO);
        if (this.presenter.isViewAttached()) {
            ((ISalesListView) this.presenter.getView()).hideProgressDialog();
            ((ISalesListView) this.presenter.getView()).renderData(cinemaSalesListVO);
        }
    }

    @Override
    protected void onEmpty(Boolean bool, Object obj) {
        CinemaSalesListVO cinemaSalesListVO = (CinemaSalesListVO) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, bool, cinemaSalesListVO});
            return;
        }
        super.onEmpty(bool, cinemaSalesListVO);
        if (this.presenter.isViewAttached()) {
            ((ISalesListView) this.presenter.getView()).hideProgressDialog();
            ((ISalesListView) this.presenter.getView()).showEmpty();
        }
    }

    @Override
    protected void onError(boolean z, int i, int i2, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, z, i, i2, str});
            return;
        }
        // Only the dialog is hidden here; this override shows no empty state or error text.
        super.onError(z, i, i2, str);
        if (this.presenter.isViewAttached()) {
            ((ISalesListView) this.presenter.getView()).hideProgressDialog();
        }
    }

    @Override
    protected void loadData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            // The presenter's hashCode is passed as the first argument, tying the request to this
            // presenter instance, and this task is handed over as the listener.
            CinemaSalesListPresenter.getOrderExtService(this.presenter).getCinemaSalesList(this.presenter.hashCode(), this.request, this);
        }
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onPreExecute();
        // The progress dialog is shown with an empty message.
        if (this.presenter.isViewAttached()) {
            ((ISalesListView) this.presenter.getView()).showProgressDialog("");
        }
    }
}
