/*
 * Button handler that registers a callback for the biz currently selected in ControlBizActivity,
 * then shows a short toast naming that biz. The selection is read separately for each of the two
 * steps.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.taobao.movie.android.common.sync.ui.ControlBizActivity;

public class BizRegisterCallbackClickListener implements View.OnClickListener {

    final ControlBizActivity activity;

    public BizRegisterCallbackClickListener(ControlBizActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 注册当前选中 biz 的回调
        ControlBizActivity.callRegisterBizCallback(activity, ControlBizActivity.getCurrentBiz(activity));
        Toast.makeText(activity, "注册biz callack：" + ControlBizActivity.getCurrentBiz(activity), Toast.LENGTH_SHORT)
                .show();
    }

}
