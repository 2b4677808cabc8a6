/*
 * Empty-conversations state screen: inflates its layout and wires one text button that opens a
 * configurable page and logs a click event. The page address is read from the config center when
 * the view is created and kept in a field. The click handler falls back to a fixed address when
 * that read gave null or an empty string. getState returns this state's name string.
 */
package com.taobao.movie.android.app.product.ui.fragment.state;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.sync.util.StringUtils;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.statemanager.state.BaseState;
import com.taobao.movie.statemanager.state.SimpleProperty;

public class ConversatonsEmptyState extends BaseState<SimpleProperty> {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Overwritten in onViewCreated and read by the click handler at click time, not at creation.
     */
    private String dateSquareUrl = "";

	@Override
	protected int getLayoutId() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
		}
		return R.layout.conversations_empty;
	}

	@Override
	protected void onViewCreated(View view) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this, view});
			return;
		}
		// Read once for each view creation, so a config change takes effect only the next time
		// this state's view is built.
		dateSquareUrl = ConfigUtil.getConfigCenterString("movieDateSquareUrl");
		TextView txtGoSmallDate = view.findViewById(R.id.txtGoSmallDate);
		txtGoSmallDate.setOnClickListener(new ViewOnClickListener() {
			private static transient ISurgeon $surgeonFlag;

			@Override
			protected void onClicked(View view) {
				ISurgeon surgeon = $surgeonFlag;
				if (InstrumentAPI.support(surgeon, "1")) {
					surgeon.surgeon$dispatch("1", new Object[]{this, view});
					return;
				}
				// The fallback is written back into the field, so later clicks reuse it until the
				// next onViewCreated reloads the config value.
				if (StringUtils.isNullOrEmpty(dateSquareUrl)) {
					dateSquareUrl = "https://m.movieapp.example/marketing/club/home.html?__webview_options__=transparentTitle%3dauto%26canPullDown%3DNO%26allowsBounceVertical%3DNO&needCity=YES&newRoute=true";
				}
				MovieNavigator.openUrl(ConversatonsEmptyState.this.getContext(), dateSquareUrl);
                // Tracking runs after navigation has been requested, so the event is logged for
                // every click, whichever address was used.
                UTFacade.trackControl("DateSquareButtonClick");
			}
		});
	}

	@Override
	public String getState() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			return ((String) surgeon.surgeon$dispatch("3", new Object[]{this}));
		}
		// The name differs in spelling from the class name, so callers must match this exact
		// string.
		return "ConversationsEmptyState";
	}
}
