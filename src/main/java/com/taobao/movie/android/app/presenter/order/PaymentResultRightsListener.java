/*
 * Receives the reply to a network request for a red-packet reward and passes it to the presenter's
 * view, which shows the payment-result rights. Failures get only the base listener's handling. A
 * success reaches the view only when the view is attached and the result is non-null.
 */
package com.taobao.movie.android.app.presenter.order;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

public class PaymentResultRightsListener extends MtopResultSimpleListener<TinyRedPacketMo> {
    private static transient /* synthetic */ IpChange $ipChange;

    final OrderingResultBasePresenter presenter;
    
    PaymentResultRightsListener(OrderingResultBasePresenter orderingresultbasepresenter) {
        presenter = orderingresultbasepresenter;
    }

    @Override
    public void onFail(int i, int j, String s)
    {
        IpChange ipchange = $ipChange;
        if(AndroidInstantRuntime.support(ipchange, "1315108370"))
        {
            ipchange.ipc$dispatch("1315108370", new Object[] {
                this, Integer.valueOf(i), Integer.valueOf(j), s
            });
            return;
        }
        super.onFail(i, j, s);
    }

    @Override
    public void onSuccess(TinyRedPacketMo tinyredpacketmo)
    {
        IpChange ipchange = $ipChange;
        if(AndroidInstantRuntime.support(ipchange, "-1341240466"))
        {
            ipchange.ipc$dispatch("-1341240466", new Object[] {
                this, tinyredpacketmo
            });
            return;
        }
        // getView() is called only after isViewAttached() confirms there is a view. A null result
        // is dropped without notice.
        if(presenter.isViewAttached() && tinyredpacketmo != null)
        {
            presenter.getView().showPaymentResultRights(tinyredpacketmo);
        }
    }
}
