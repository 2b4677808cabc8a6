/*
 * Button handler that logs a background-entry message under the demo tag, then tells the
 * SyncController singleton for the given context that the app has left the foreground.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.movie.android.common.sync.ui.DemoActivity;

public class AppLeaveClickListener implements View.OnClickListener {

    final DemoActivity activity;

    final Context context;

    public AppLeaveClickListener(DemoActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // 通知 sync 应用退到后台
        SyncLog.debug(DemoActivity.getDemoTag(), "压后台:");
        SyncController.getInstance(context).onAppLeave();
    }

}
