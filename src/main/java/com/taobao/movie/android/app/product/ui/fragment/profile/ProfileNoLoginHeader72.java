/*
 * Header row shown to users who are not logged in. Tapping anywhere on it starts the login flow
 * from the owning fragment's activity. renderData shows a new-user tip view only when
 * NewUserTipHelper reports the tip enabled and supplies non-empty text. Each method defers to the
 * $ipChange hook when it is set.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.home.R;

import unnamed.NewUserTipHelper;

public class ProfileNoLoginHeader72 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static transient volatile IpChange $ipChange;
    private BaseFragment baseFragment;
    private ViewGroup newUserTip;

    public ProfileNoLoginHeader72(View view, BaseFragment baseFragment) {
        super(view);
        this.baseFragment = baseFragment;
        this.newUserTip = (ViewGroup) view.findViewById(R.id.user_tip);
        // The whole header is the click target, handled by onClick below.
        view.setOnClickListener(this);
    }

    public void renderData() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            showUser88Tip();
        } else {
            ipChange.ipc$dispatch("renderData.()V", new Object[]{this});
        }
    }

    private void showUser88Tip() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Both conditions must hold for the tip to show as VISIBLE (0); otherwise it is set to
            // GONE (8).
            if (!NewUserTipHelper.isTipEnabled() || TextUtils.isEmpty(NewUserTipHelper.getTipText())) {
                this.newUserTip.setVisibility(8);
            } else {
                this.newUserTip.setVisibility(0);
            }
        } else {
            ipChange.ipc$dispatch("showUser88Tip.()V", new Object[]{this});
        }
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Requires baseFragment to still be attached to an activity; null is passed as the
            // second argument to login.
            LoginHelper.login(this.baseFragment.getBaseActivity(), null);
        } else {
            ipChange.ipc$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        }
    }
}
