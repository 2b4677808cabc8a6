/*
 * Passes clicks on the settings screen's back button to the activity's onBackPressed, so the
 * button acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.settings.ui.SettingActivity;

/**
 * 设置页面 返回按钮点击事件处理
 * 
 */

public class SettingBackClickListener implements View.OnClickListener {
    final SettingActivity mActivity;

    public SettingBackClickListener(SettingActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.onBackPressed();
    }
}
