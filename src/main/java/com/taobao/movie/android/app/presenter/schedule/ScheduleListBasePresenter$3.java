/*
 * Login-result callback that, when login reports status 0, asks the owning presenter's schedule
 * list view to open the coupon list at the URL captured at construction.
 */
package com.taobao.movie.android.app.presenter.schedule;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.schedule.IScheduleListView;
import com.taobao.movie.android.integration.common.service.LoginExtService;

public class ScheduleListBasePresenter$3 implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;
    final ScheduleListBasePresenter this$0;
    final String val$url;

    /**
     * Keeps the presenter, whose view is looked up only when the result arrives, and the URL to
     * pass on.
     */
    ScheduleListBasePresenter$3(ScheduleListBasePresenter scheduleListBasePresenter, String url) {
        this.this$0 = scheduleListBasePresenter;
        this.val$url = url;
    }

    @Override
    public void OnResultStatus(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        // If the static flag supports key "1", the status is handed to it and the view is not
        // called here.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
        } else if (i == 0) {
            ((IScheduleListView) this.this$0.getView()).gotoCouponList(this.val$url);
        }
    }
}
