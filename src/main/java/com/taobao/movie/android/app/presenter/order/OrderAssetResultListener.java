/*
 * Handles the reply to a network query for an order's asset result, which drives a cash-back
 * dialog on the presenter. On success with a non-null result, it asks the presenter to show the
 * dialog. On failure, unless one of two codes is seen, it asks the presenter's handler to run a
 * retry after 500 ms. Retries stop once the presenter's query count passes 10.
 */
package com.taobao.movie.android.app.presenter.order;

import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

public class OrderAssetResultListener extends MtopResultSimpleListener<OrderAssetResultMo> {
    private static transient /* synthetic */ IpChange $ipChange;

    final OrderingResultBasePresenter presenter;

    OrderAssetResultListener(OrderingResultBasePresenter orderingresultbasepresenter) {
        presenter = orderingresultbasepresenter;
    }

    private void retryCashBackQuery() {
        IpChange ipchange = $ipChange;
        if (AndroidInstantRuntime.support(ipchange, "-1982016867")) {
            ipchange.ipc$dispatch("-1982016867", new Object[]{this});
        } else {
            OrderingResultBasePresenter.retryQueryCashBack(presenter);
        }
    }

    @Override
    public void onFail(int i, int j, String s)
    {
        IpChange ipchange = $ipChange;
        if(AndroidInstantRuntime.support(ipchange, "1242721812"))
        {
            ipchange.ipc$dispatch("1242721812", new Object[] {
                this, Integer.valueOf(i), Integer.valueOf(j), s
            });
            return;
        }
        super.onFail(i, j, s);
        // There is no retry when j is 3002 or i is 3003. Any other pair of codes goes on to the
        // count check.
        if(j != 3002 && i != 3003)
        {
            // At a count of 11 or more, no retry is queued. At 10 or less, one more query is
            // scheduled.
            if(OrderingResultBasePresenter.getCashBackQueryCount(presenter) > 10)
            {
                return;
            } else
            {
                OrderingResultBasePresenter.getHandler(presenter).postDelayed(() -> retryCashBackQuery(), 500L);
                return;
            }
        } else
        {
            return;
        }
    }

    @Override
    public void onSuccess(@Nullable OrderAssetResultMo orderassetresultmo)
    {
        IpChange ipchange = $ipChange;
        if(AndroidInstantRuntime.support(ipchange, "1427759663"))
        {
            ipchange.ipc$dispatch("1427759663", new Object[] {
                this, orderassetresultmo
            });
            return;
        }
        // A null result shows nothing and does not trigger a retry.
        if(orderassetresultmo != null)
        {
            OrderingResultBasePresenter.showCashBackDialog(presenter, orderassetresultmo);
        }
    }

}
