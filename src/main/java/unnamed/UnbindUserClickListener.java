/*
 * Click handler that clears the user binding in the sync service by sending an empty user id and
 * session id, the reverse of the bind handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;
import com.taobao.movie.android.common.sync.ui.DemoActivity;

public class UnbindUserClickListener implements View.OnClickListener {

    final DemoActivity activity;
    final Context context;

    public UnbindUserClickListener(DemoActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        SyncLog.debug(DemoActivity.getDemoTag(), "unbindUser:");
        SyncConfig config = SyncConfigManager.getInstance().getPreferredConfig();
        // As with binding, nothing happens until a preferred configuration exists.
        if (config != null) {
            SyncServiceManager.getInstance(context).updateUserInfo("", "");
        }
    }

}
