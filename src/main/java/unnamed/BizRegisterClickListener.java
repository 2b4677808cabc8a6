/*
 * Button handler that registers the biz currently selected in ControlBizActivity and then toasts
 * its name. The selection is the one ControlBizSpinnerListener last stored on the activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.taobao.movie.android.common.sync.ui.ControlBizActivity;

public class BizRegisterClickListener implements View.OnClickListener {

    final ControlBizActivity activity;

    public BizRegisterClickListener(ControlBizActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 注册当前选中的 biz
        ControlBizActivity.callRegisterBiz(activity, ControlBizActivity.getCurrentBiz(activity));
        Toast.makeText(activity, "注册biz：" + ControlBizActivity.getCurrentBiz(activity), Toast.LENGTH_SHORT).show();
    }

}
