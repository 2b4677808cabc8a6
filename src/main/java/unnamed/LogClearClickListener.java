/*
 * Button handler that empties the on-screen log by clearing the raw log adapter that DemoActivity
 * exposes statically.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.common.sync.ui.DemoActivity;

public class LogClearClickListener implements View.OnClickListener {

    final DemoActivity activity;

    public LogClearClickListener(DemoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DemoActivity.getLogAdapterRaw().clear();
    }

}
