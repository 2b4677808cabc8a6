/*
 * Button handler that opens the configuration screen by starting ConfigActivity with an explicit
 * intent from the demo activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.common.sync.ui.ConfigActivity;
import com.taobao.movie.android.common.sync.ui.DemoActivity;

public class OpenConfigClickListener implements View.OnClickListener {

    final DemoActivity activity;

    public OpenConfigClickListener(DemoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ConfigActivity.class);
        activity.startActivity(intent);
    }

}
