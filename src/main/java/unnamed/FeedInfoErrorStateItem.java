/*
 * A state view for a failed feed load. It supplies the common error layout, then fills it with an
 * image, a system-failure message and a retry button wired to the listener given at construction.
 * Each override defers to surgeon$dispatch when InstrumentAPI.support accepts its key.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;

public class FeedInfoErrorStateItem extends BaseStateView {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Kept as given, null included, and handed to the retry button when the view is created.
     */
    View.OnClickListener clickListener;

    public FeedInfoErrorStateItem(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.statemanager_feed_info_common_error_layout;
    }

    @Override
    protected void onViewCreated(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        super.onViewCreated(view);
        // This state name matches the value returned by getState.
        StateInfo stateInfo = new StateInfo("FeedInfoCommonErrorState");
        stateInfo.showButton = true;
        stateInfo.buttonText = "再试一次";
        // Reads the context field inherited from BaseStateView, so it must be set before this
        // method runs.
        stateInfo.message = this.context.getString(R.string.error_system_failure);
        stateInfo.imageResId = R.drawable.response_common_error;
        stateInfo.buttonClickListener = this.clickListener;
        stateInfo.showImage = true;
        setViewProperty(stateInfo);
    }

    @Override
    public String getState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return "FeedInfoCommonErrorState";
    }
}
