/*
 * Button handler that logs an init message under the demo tag, then calls init2 on the
 * SyncController singleton obtained for the given context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.movie.android.common.sync.ui.DemoActivity;

public class DemoInitSyncClickListener implements View.OnClickListener {

    final DemoActivity activity;
    final Context context;

    public DemoInitSyncClickListener(DemoActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // 初始化 sync
        SyncLog.debug(DemoActivity.getDemoTag(), "初始化 sync:");
        SyncController.getInstance(context).init2();
    }

}
