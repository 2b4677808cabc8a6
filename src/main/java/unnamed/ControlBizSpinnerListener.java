/*
 * Spinner listener that records the chosen biz name as ControlBizActivity's current biz, which the
 * register and unregister buttons then act on. It also logs the new selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.taobao.movie.android.common.sync.ui.ControlBizActivity;

import java.util.List;

/**
 * biz 下拉选中监听
 * @see AdapterView.OnItemSelectedListener
 */
public class ControlBizSpinnerListener implements AdapterView.OnItemSelectedListener {

    final ControlBizActivity activity;
    final List<String> bizList;

    public ControlBizSpinnerListener(ControlBizActivity activity, List<String> bizList) {
        super();
        this.activity = activity;
        this.bizList = bizList;
    }

    /**
     * The position indexes bizList directly with no bounds or null check, so the list must hold
     * the same entries, in the same order, as the spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // @formatter:off
        ControlBizActivity.setCurrentBiz(activity, bizList.get(position));
        SyncLog.debug(ControlBizActivity.getBizTag(), "select biz: "
                                                            + "[ " + "currentBiz=" + ControlBizActivity.getCurrentBiz(activity) + " ]");
        // @formatter:on
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
