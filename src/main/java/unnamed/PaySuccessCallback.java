/*
 * Routes a success result to one of three PaySuccessViewModel handlers. The handler is picked by
 * the int kind given at construction, and the view model is bound so one class can serve as each
 * callback.
 */
package unnamed;

import cn.ixtanix.commonbusiness.banner.bean.PayAdvertBean;
import cn.ixtanix.ultron.payresult.bean.DmPaySuccessBean;
import cn.ixtanix.ultron.payresult.net.PaySuccessViewModel;

import com.alibaba.pictures.bricks.orderresult.couponpayresult.bean.RecommendListMo;
import com.alibaba.pictures.dolores.business.SuccessAction;

public final class PaySuccessCallback implements SuccessAction {
    public final int kind;
    public final PaySuccessViewModel viewModel;

    public PaySuccessCallback(PaySuccessViewModel paySuccessViewModel, int i) {
        this.kind = i;
        this.viewModel = paySuccessViewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 0 expects a RecommendListMo and kind 1 a DmPaySuccessBean. Any other kind treats
        // the result as a PayAdvertBean. A result of the wrong type throws ClassCastException at
        // the cast.
        switch (this.kind) {
            case 0:
                PaySuccessViewModel.handleRecommendList(this.viewModel, (RecommendListMo) obj);
                return;
            case 1:
                PaySuccessViewModel.handlePaySuccess(this.viewModel, (DmPaySuccessBean) obj);
                return;
            default:
                PaySuccessViewModel.handlePayAdvert(this.viewModel, (PayAdvertBean) obj);
                return;
        }
    }
}
