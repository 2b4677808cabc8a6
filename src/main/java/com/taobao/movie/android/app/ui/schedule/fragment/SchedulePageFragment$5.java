/*
 * Reacts to a click on the schedule page's login tip by calling showLoginTips with no text,
 * logging a "LoginTipClick" event and opening a login dialog. When the dialog reports an
 * unfinished login, the tip is shown again with values from the presenter.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.cinema.listener.OnItemClickedListener;
import com.taobao.movie.android.app.presenter.schedule.ScheduleListPresenter;
import com.taobao.movie.android.commonui.utils.UiUtils;

public class SchedulePageFragment$5 implements OnItemClickedListener {
    /**
     * When InstrumentAPI.support accepts this for key "1", onItemClick hands its arguments to it
     * and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    final SchedulePageFragment this$0;

    SchedulePageFragment$5(SchedulePageFragment schedulePageFragment) {
        this.this$0 = schedulePageFragment;
    }

    @Override
    public void onItemClick(View view, String itemId, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view, itemId, index});
            return;
        }
        // Runs before the dialog opens, with no text and type 0.
        this.this$0.showLoginTips(null, 0);
        this.this$0.onUTAction("LoginTipClick");
        SchedulePageFragment fragment = this.this$0;
        fragment.loginExtService.preLoginWithDialog(fragment.getActivity(), result -> {
            // show the tips again when the login was not completed
            if (UiUtils.isFragmentValid(this.this$0) && result != 0) {
                // Reached only for a nonzero result while the fragment is still valid, so a
                // detached page is never updated.
                SchedulePageFragment page = this.this$0;
                page.showLoginTips(((ScheduleListPresenter) page.presenter).getScheduleInfo().noLoginTip,
                        ((ScheduleListPresenter) this.this$0.presenter).getLoginTipType());
            }
        });
    }

}
