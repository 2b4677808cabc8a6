/*
 * Handles a tap on the schedule page's login tip: hides the tip, reports a LoginTipClick action,
 * then opens a pre-login dialog through the fragment's login service with a callback built from
 * this listener. The static handleItemClick restores the tip from the presenter's current
 * response, only while the fragment is alive and its int argument is nonzero.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.cinema.listener.OnItemClickedListener;
import com.taobao.movie.android.app.presenter.schedule.ScheduleListPresenter;
import com.taobao.movie.android.commonui.utils.UiUtils;

import unnamed.FoldLineListener;

public class LoginTipItemClickListener implements OnItemClickedListener {
    /**
     * When the runtime reports support for a method's id, that method hands its arguments to this
     * object and skips its own body.
     */
    private static transient IpChange $ipChange;

    /**
     * Set once in the constructor; both handlers reach the tip, presenter and login service
     * through it.
     */
    final SchedulePageFragment fragment;

    LoginTipItemClickListener(SchedulePageFragment schedulePageFragment) {
        this.fragment = schedulePageFragment;
    }

    public static void handleItemClick(final LoginTipItemClickListener loginTipItemClickListener, final int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1502182955")) {
            ipChange.ipc$dispatch("1502182955", new Object[]{loginTipItemClickListener, Integer.valueOf(i)});
        } else {
            // Returns early when the fragment is no longer alive or i is 0, so a torn-down page is
            // never touched.
            if (!UiUtils.isBaseFragmentAlive(loginTipItemClickListener.fragment) || i == 0) {
                return;
            }
            // Reads the tip and layout type fresh from the presenter, so the latest response is
            // shown.
            loginTipItemClickListener.fragment.showLoginTips(((ScheduleListPresenter) loginTipItemClickListener.fragment.presenter).getResponseViewMo().noLoginTip, ((ScheduleListPresenter) loginTipItemClickListener.fragment.presenter).getLayoutType());
        }
    }

    @Override
    public void onItemClick(View view, String str, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1997151294")) {
            ipChange.ipc$dispatch("1997151294", new Object[]{this, view, str, Integer.valueOf(i)});
            return;
        }
        // Hides the tip (null tip, layout 0) before the dialog opens.
        this.fragment.showLoginTips(null, 0);
        this.fragment.onUTAction("LoginTipClick");
        SchedulePageFragment schedulePageFragment = this.fragment;
        schedulePageFragment.loginExtService.preLoginWithDialog(schedulePageFragment.getActivity(), new FoldLineListener(this));
    }
}
