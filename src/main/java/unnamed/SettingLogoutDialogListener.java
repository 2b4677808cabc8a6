/*
 * Confirm handler for the settings logout dialog. Whatever button index is reported, the click
 * starts the activity's logout through SettingActivity.triggerLogout.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.settings.ui.SettingActivity;

/**
 * 设置页面 登出 确定按钮 点击事件处理
 * 
 */

public class SettingLogoutDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity mActivity;

    public SettingLogoutDialogListener(SettingActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.triggerLogout(mActivity);
    }
}
