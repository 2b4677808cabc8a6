/*
 * Supplies an empty-state view for the state manager: it names the layout to inflate, wires a
 * button in that layout to open a configurable page, and reports its state key. Each method first
 * asks InstrumentAPI whether $surgeonFlag supports that method's id; if it does, the whole call
 * and its arguments go to surgeon$dispatch and the local body is skipped. The page address is
 * loaded from the config center when the view is created and kept in dateSquareUrl. The click
 * handler reads that field and may overwrite it with a built-in fallback.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.statemanager.state.BaseState;

public class ConversationsEmptyState extends BaseState<StateInfo> {
    private static transient ISurgeon $surgeonFlag;

    private String dateSquareUrl = "";

    @Override // com.taobao.movie.statemanager.state.BaseState
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.conversations_empty;
    }

    @Override // com.taobao.movie.statemanager.state.BaseState
    protected void onViewCreated(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        // Read once per view creation, before the listener exists, so the first click already sees
        // the configured value; a later config change is seen only when onViewCreated runs again.
        this.dateSquareUrl = ConfigUtil.getConfigCenterString("movieDateSquareUrl");
        ((TextView) view.findViewById(R.id.txtGoSmallDate)).setOnClickListener(new DebounceClickListener() {
            // The anonymous listener has its own $surgeonFlag, so its id 1 is separate from the
            // outer class's id 1.
            private static transient ISurgeon $surgeonFlag;

            @Override // com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
            protected void onClicked(View view2) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view2});
                    return;
                }
                // When TextEmptyChecker judges the configured address empty, a built-in address is
                // written into the field, so later clicks on this view find it non-empty and reuse
                // it.
                if (TextEmptyChecker.isNullOrEmpty(ConversationsEmptyState.this.dateSquareUrl)) {
                    ConversationsEmptyState conversationsEmptyState = ConversationsEmptyState.this;
                    conversationsEmptyState.dateSquareUrl = "https://m.movie-tickets.example/marketing/club/home.html?__webview_options__=transparentTitle%3dauto%26canPullDown%3DNO%26allowsBounceVertical%3DNO&needCity=YES&newRoute=true";
                }
                MovieNavigator.canOpenUrl(ConversationsEmptyState.this.context, ConversationsEmptyState.this.dateSquareUrl);
                // The click is tracked after the navigation call, whichever address was used.
                UtTracker2.trackControl("DateSquareButtonClick");
            }
        });
    }

    @Override // com.taobao.movie.statemanager.state.BaseState
    public String getState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return "ConversationsEmptyState";
    }
}
