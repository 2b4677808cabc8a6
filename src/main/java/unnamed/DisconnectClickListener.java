/*
 * Button handler that logs a disconnect message under the demo tag, then asks the SyncController
 * singleton for the given context to stop the sync connection.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.movie.android.common.sync.ui.DemoActivity;

public class DisconnectClickListener implements View.OnClickListener {

    final DemoActivity activity;

    final Context context;

    public DisconnectClickListener(DemoActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // 断开 sync 连接
        SyncLog.debug(DemoActivity.getDemoTag(), "断开 sync 连接:");
        SyncController.getInstance(context).stopSync();
    }

}
