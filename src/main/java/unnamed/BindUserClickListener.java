/*
 * Click handler that sends a user id and session id to the sync service. It prefers the logged-in
 * user's values over those stored in the preferred sync configuration.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;
import com.taobao.movie.android.common.sync.ui.DemoActivity;

public class BindUserClickListener implements View.OnClickListener {

    final DemoActivity activity;
    final Context context;

    public BindUserClickListener(DemoActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        SyncLog.debug(DemoActivity.getDemoTag(), "bindUser:");
        SyncConfig config = SyncConfigManager.getInstance().getPreferredConfig();
        // Nothing is sent until a preferred configuration has been chosen.
        if (config != null) {
            String userId = config.getUserId();
            String sessionId = config.getSessionId();
            LoginManager.getInstance();
            UserInfo userInfo = LoginManager.getUserInfo();
            // The login's sid is stored in activity.userName and later sent as the session id. If
            // no user is logged in, values left on the activity by an earlier click stay in use
            // before the config values are considered.
            if (userInfo != null) {
                activity.userId = userInfo.userId;
                activity.userName = userInfo.sid;
            }
            // 优先使用登录用户的信息
            userId = activity.userId != null ? activity.userId : userId;
            sessionId = activity.userName != null ? activity.userName : sessionId;

            SyncServiceManager.getInstance(context).updateUserInfo(userId, sessionId);
        }
    }

}
