/*
 * Settings row holding a checkbox that mirrors a flag on the cached user profile. onBind sets the
 * check state from UserProfileManager and attaches a listener built from this row. clickPushSwitch
 * sends the box's state back through updateSetting with a callback bound to this row. Both methods
 * defer to the $ipChange hook when it is set.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

public class SettingYoukuItems extends RecyclerView.ViewHolder {
    public static transient volatile IpChange $ipChange;
    CheckBox pushSwitch;
    BaseActivity baseActivity;

    public void onBind() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (UserProfileManager.getInstance().getUserProfile() != null) {
                // Only a stored value of exactly 1 checks the box; any other value, or a missing
                // profile, leaves it unchecked.
                pushSwitch.setChecked(UserProfileManager.getInstance().getUserProfile().syncYoukuFavor == 1);
            } else {
                pushSwitch.setChecked(false);
            }
            pushSwitch.setOnClickListener(new PushSwitchClickListener(this));
            return;
        }
        ipChange.ipc$dispatch("onBind.()V", new Object[]{this});
    }

    public SettingYoukuItems(View view, BaseActivity activity) {
        super(view);
        this.baseActivity = activity;
        pushSwitch = ((CheckBox) view.findViewById(R.id.ckbox_push_switch));
    }

    final void clickPushSwitch() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Sends setting key 1 with the box's current state mapped to 1 when checked and 0
            // otherwise.
            UserProfileManager.getInstance().updateSetting(1, pushSwitch.isChecked() ? 1 : 0, new PushSwitchCallback(this));
        } else {
            ipChange.ipc$dispatch("clickPushSwitch.()V", new Object[]{this});
        }
    }
}
