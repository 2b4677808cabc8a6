/*
 * Shows the network-error state for the feed info page, with an image, the network-error message
 * and a retry button wired to the listener given at construction. Each overridden method first
 * asks InstrumentAPI whether the static ISurgeon hook handles its own id ("1", "2" or "3"). When
 * it does, the method returns the hook's dispatch result, or just returns, and skips its own body.
 * Otherwise it supplies the layout, fills a StateInfo and reports its state name.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;

/**
 * feed info页面网络异常状态
 */
public class NetErrorState extends NetErrorView {
    private static transient ISurgeon $surgeonFlag;
    View.OnClickListener retryListener;

    public NetErrorState(View.OnClickListener listener) {
        retryListener = listener;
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
        // The name given here matches the value getState returns, so both identify this state the
        // same way.
        StateInfo info = new StateInfo("FeedInfoNetErrorState");
        info.showButton = true;
        info.buttonText = "再试一次";
        info.message = context.getString(R.string.statemanager_network_error);
        info.imageResId = R.drawable.response_network_error;
        // The listener from the constructor becomes the button's action, as passed.
        info.buttonListener = retryListener;
        info.showImage = true;
        // The info is applied only after super.onViewCreated has run on the view.
        setViewProperty(info);
    }

    @Override
    public String getState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return "FeedInfoNetErrorState";
    }
}
