/*
 * Button handler that opens the biz control screen by launching ControlBizActivity through an
 * explicit intent from the demo activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.common.sync.ui.ControlBizActivity;
import com.taobao.movie.android.common.sync.ui.DemoActivity;

public class OpenControlBizClickListener implements View.OnClickListener {

    final DemoActivity activity;

    public OpenControlBizClickListener(DemoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ControlBizActivity.class);
        activity.startActivity(intent);
    }

}
