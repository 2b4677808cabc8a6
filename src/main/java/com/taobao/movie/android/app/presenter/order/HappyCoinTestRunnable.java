/*
 * Hands a list to the presenter's happy-coin sync callback at a later point. When run, it gets the
 * callback through the presenter's static accessor and passes it the list given at construction,
 * unless a registered hook takes over the call.
 */
package com.taobao.movie.android.app.presenter.order;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

public class HappyCoinTestRunnable implements Runnable {
    private static transient /* synthetic */ IpChange $ipChange;

    final OrderingResultBasePresenter presenter;
    final List testList;

    HappyCoinTestRunnable(OrderingResultBasePresenter orderingresultbasepresenter, List list) {
        presenter = orderingresultbasepresenter;
        testList = list;
    }

    @Override
    public void run() {
        IpChange ipchange = $ipChange;
        // When a hook supports this key, it gets the whole call and the body is skipped.
        if (AndroidInstantRuntime.support(ipchange, "167677053")) {
            ipchange.ipc$dispatch("167677053", new Object[]{this});
            return;
        } else {
            OrderingResultBasePresenter.getHappyCoinSyncCallback(presenter).onDataReceive(testList);
        }
    }
}
