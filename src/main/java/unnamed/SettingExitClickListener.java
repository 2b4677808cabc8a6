/*
 * Asks for confirmation before exiting. The exit button opens an alert with a confirm button wired
 * to the activity's dialogClickListener and a cancel button with no handler.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.settings.ui.SettingActivity;

/**
 * 设置页面 退出按钮点击事件处理
 * 
 */

public class SettingExitClickListener implements View.OnClickListener {
    final SettingActivity mActivity;

    public SettingExitClickListener(SettingActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.alert(null, "确定退出？", "确定", mActivity.dialogClickListener, "取消", null);
    }
}
