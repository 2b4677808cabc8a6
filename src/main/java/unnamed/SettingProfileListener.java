/*
 * Callback for loading the user profile on the settings screen. On success it casts the result to
 * UserProfile and redraws the settings list by notifying its adapter. All other callbacks keep the
 * default behaviour of the simple listener.
 */
package unnamed;

import com.taobao.movie.android.app.settings.ui.SettingActivity;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.profile.model.UserProfile;

/**
 * 设置页面 用户资料加载 回调实现
 * 
 */

public class SettingProfileListener extends MtopResultSimpleListener {
    final SettingActivity mActivity;

    public SettingProfileListener(SettingActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        refreshUserProfile((UserProfile) data);
    }

    public void refreshUserProfile(UserProfile userProfile) {
        SettingActivity.getAdapter(mActivity).notifyDataSetChanged();
    }
}
