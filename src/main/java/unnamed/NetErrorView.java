/*
 * State view for the network-error state. When its view is created, it fills a StateInfo with the
 * network-error title, the subtitle and the refresh button label from string resources, shows the
 * button and applies the result. getState reports the same state name used for the StateInfo.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.statemanager.R;

public class NetErrorView extends BaseStateView {

    @Override
    protected void onViewCreated(View stateView) {
        super.onViewCreated(stateView);
        StateInfo stateInfo = new StateInfo("NetErrorState");
        stateInfo.title = context.getString(R.string.statemanager_network_error);
        stateInfo.subTitle = context.getString(R.string.statemanager_network_error_404_subtitle);
        stateInfo.buttonText = context.getString(R.string.statemanager_refresh);
        stateInfo.showButton = true;
        // getTopMargin returns 0 here, so the default top margin is kept unless a subclass
        // overrides it with a nonzero value.
        if (getTopMargin() != 0) {
            stateInfo.topMargin = getTopMargin();
        }
        setViewProperty(stateInfo);
    }

    public int getTopMargin() {
        return 0;
    }

    @Override
    public String getState() {
        return "NetErrorState";
    }

    public static class NetErrorStateProperty extends StateInfo {

        public NetErrorStateProperty() {
            super("NetErrorState");
        }
    }
}
