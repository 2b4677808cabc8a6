/*
 * Presents a paged list of ExtCouponInfo items through IExtCouponsView. attachView must run first:
 * it creates a ProductExtServiceImpl and, on the first attach only, the ExtCouponListCallback that
 * does the loading. refresh, loadMore and hasMore delegate to that loader, and detachView calls
 * cancel on the ProductExtServiceImpl with this presenter's hashCode().
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.vinterface.product.IExtCouponsView;
import com.taobao.movie.android.integration.product.facade.ExtCouponInfo;

public class ExtCouponsPresenter extends AbstractLceePresenter<IExtCouponsView> {
    private static transient ISurgeon $surgeonFlag;
    public int pageIndex;
    private AbstractLceePresenter<IExtCouponsView>.ViewStateCallbackAlt<ExtCouponInfo> couponLoader;
    private ProductExtServiceImpl requestCanceler;
    /**
     * Stays null with the one-argument constructor, so "not given" can be told apart from 0; other
     * classes read it through getExtra.
     */
    private Integer extra = null;

    public ExtCouponsPresenter(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public ExtCouponsPresenter(int pageIndex, int extra) {
        this.pageIndex = pageIndex;
        this.extra = extra;
    }

    @Override
    public void attachView(IExtCouponsView view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        super.attachView(view);
        // A new canceler is created on every attach, while the loader below is kept across
        // attaches.
        requestCanceler = new ProductExtServiceImpl();
        // The loader is built only once, bound to the activity of the first attached view, and
        // enabled.
        if (couponLoader == null) {
            (couponLoader = new ExtCouponListCallback(this, getView().getActivity())).setEnabled(true);
        }
    }

    public void loadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Needs attachView first; couponLoader is null until then.
        couponLoader.loadMore();
    }

    public void refresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        couponLoader.refresh();
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        // hashCode() is the key handed to cancel.
        requestCanceler.cancel(hashCode());
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // False before the first attach, when there is no loader yet.
        return couponLoader != null ? couponLoader.hasMore() : false;
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
        } else {
            super.initParam(bundle);
        }
    }

    /**
     * Package-level accessors for the private fields.
     */
    static ProductExtServiceImpl getRequestCanceler(ExtCouponsPresenter extCouponsPresenter){
        return extCouponsPresenter.requestCanceler;
    }

    static Integer getExtra(ExtCouponsPresenter extCouponsPresenter){
        return extCouponsPresenter.extra;
    }
}
