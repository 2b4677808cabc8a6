/*
 * Load callback owned by SaleGoodsDetailPresenter. loadData asks the presenter's product service
 * for the sale goods detail of the presenter's orderId and passes itself as the result callback.
 * It tags the request with the presenter's hashCode, the same tag detachView cancels with. When
 * content arrives, onContent stores the parsed status and the detail on the presenter before
 * handing the result to the base class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.product.ISaleGoodsDetailView;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

public class SaleGoodsDetailLoader<T extends ISaleGoodsDetailView>
        extends AbstractLceePresenter<T>.ViewStateCallbackSecond<SaleGoodsDetailMo> {
    private static transient ISurgeon $surgeonFlag;
    final SaleGoodsDetailPresenter<T> presenter;

    /**
     * This is an inner-class callback of the presenter, so the presenter serves both as the
     * enclosing instance for super(context) and as the source of the service and order id kept in
     * the field.
     */
    SaleGoodsDetailLoader(SaleGoodsDetailPresenter<T> saleGoodsDetailPresenter, Context context) {
        saleGoodsDetailPresenter.super(context);
        this.presenter = saleGoodsDetailPresenter;
    }

    @Override
    protected void loadData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        SaleGoodsDetailPresenter<T> saleGoodsDetailPresenter = this.presenter;
        saleGoodsDetailPresenter.productService.querySaleGoodsDetail(saleGoodsDetailPresenter.hashCode(), true,
                this.presenter.orderId, this);
    }

    @Override
    protected void onContent(boolean z, SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, z, saleGoodsDetailMo});
        } else if (this.presenter.isViewAttached()) {
            if (!TextUtils.isEmpty(saleGoodsDetailMo.saleStatus)) {
                try {
                    // saleStatus must name a GoodsOrderStatus constant. For any other text valueOf
                    // throws, and then the page's activity is finished, yet the detail below is
                    // still stored and passed on. An empty status leaves orderStatus unchanged.
                    this.presenter.orderStatus = GoodsOrderStatus.valueOf(saleGoodsDetailMo.saleStatus);
                } catch (Exception e) {
                    if (this.presenter.getView().getActivity() != null) {
                        this.presenter.getView().getActivity().finish();
                    }
                }
            }
            this.presenter.saleGoodsDetail = saleGoodsDetailMo;
            super.onContent(z, saleGoodsDetailMo);
        }
    }
}
