/*
 * Button handler that removes the callback registered for the biz currently selected in
 * ControlBizActivity, then toasts the biz name. It mirrors the register-callback handler and reads
 * the same current-biz selection.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.taobao.movie.android.common.sync.ui.ControlBizActivity;

public class BizUnregisterCallbackClickListener implements View.OnClickListener {

    final ControlBizActivity activity;

    public BizUnregisterCallbackClickListener(ControlBizActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 注销当前选中 biz 的回调
        ControlBizActivity.callUnregisterBizCallback(activity, ControlBizActivity.getCurrentBiz(activity));
        Toast.makeText(activity, "注销biz callack：" + ControlBizActivity.getCurrentBiz(activity), Toast.LENGTH_SHORT)
                .show();
    }

}
