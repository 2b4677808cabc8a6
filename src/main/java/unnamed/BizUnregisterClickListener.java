/*
 * Button handler that unregisters the biz currently selected in ControlBizActivity and toasts its
 * name. The current biz is whatever ControlBizSpinnerListener last stored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.taobao.movie.android.common.sync.ui.ControlBizActivity;

public class BizUnregisterClickListener implements View.OnClickListener {

    final ControlBizActivity activity;

    public BizUnregisterClickListener(ControlBizActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 注销当前选中的 biz
        ControlBizActivity.callUnregisterBiz(activity, ControlBizActivity.getCurrentBiz(activity));
        Toast.makeText(activity, "注销biz：" + ControlBizActivity.getCurrentBiz(activity), Toast.LENGTH_SHORT).show();
    }

}
