/*
 * A state view whose message says everything has been seen, offering a retry button. onViewCreated
 * fills a StateInfo with the button, message, image and the click listener passed to the
 * constructor, then applies it. getLayoutId and getState supply the layout and the state name.
 * Each method first lets the $surgeonFlag hook take its key through surgeon$dispatch.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;

public class FeedInfoEmptyHolder extends BaseStateView {
    private static transient ISurgeon $surgeonFlag;

    View.OnClickListener clickListener;

    public FeedInfoEmptyHolder(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onViewCreated(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        super.onViewCreated(view);
        // Uses the same name that getState returns; change both together.
        StateInfo info = new StateInfo("FeedInfoEmptyState");
        info.showButton = true;
        info.buttonText = "再试一次";
        info.message = "天啦噜！都被你看光啦~\n过会儿再来吧";
        info.imageResId = R.drawable.response_empty_error;
        // The retry button forwards its clicks to the listener given at construction.
        info.clickListener = this.clickListener;
        info.showImage = true;
        setViewProperty(info);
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
    public String getState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return "FeedInfoEmptyState";
    }
}
