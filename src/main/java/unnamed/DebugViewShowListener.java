/*
 * Turns on debug mode for the settings screen when the debug view reports that it is shown, and
 * then refreshes the settings list.
 */
package unnamed;

import com.taobao.movie.android.app.settings.ui.SettingActivity;
import com.taobao.movie.android.commonui.widget.DebugView;

public class DebugViewShowListener implements DebugView.ShowDebugViewListener.ShowListener {
    final SettingActivity mActivity;

    public DebugViewShowListener(SettingActivity activity) {
        mActivity = activity;
    }

    @Override
    public void show() {
        SettingActivity.setDebugEnabled(mActivity, true);
        // The refresh runs after the flag is set, so the rebuilt list reflects debug mode being
        // on.
        SettingActivity.refreshList(mActivity);
    }
}
