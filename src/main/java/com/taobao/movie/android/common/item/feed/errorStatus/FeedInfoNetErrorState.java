/*
 * Network-error state for the feed info view. It inflates the shared feed-info error layout. In
 * onViewCreated it sets a network-error hint from resources, a network-error image and a button
 * bound to the listener given at construction, then applies them through setViewProperty. getState
 * returns the key used for the SimpleProperty name.
 */
package com.taobao.movie.android.common.item.feed.errorStatus;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.statemanager.state.NetErrorState;
import com.taobao.movie.statemanager.state.SimpleProperty;

public class FeedInfoNetErrorState extends NetErrorState {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The caller's listener becomes the button handler, so any reload logic lives with whoever
     * builds this state.
     */
    View.OnClickListener clickListener;

    public FeedInfoNetErrorState(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    protected int getLayoutId() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            // This layout is shared with the common error and empty states; the image and hint set
            // below are what mark this one as the network case.
            return R.layout.statemanager_feed_info_common_error_layout;
        }
        return ((Integer) iSurgeon.surgeon$dispatch("1", objArr)).intValue();
    }

    @Override
    protected void onViewCreated(View view) {
        Object[] objArr = {this, view};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            super.onViewCreated(view);
            SimpleProperty simpleProperty = new SimpleProperty("FeedInfoNetErrorState");
            simpleProperty.showButton = true;
            simpleProperty.buttonText = "再试一次";
            // The hint is read through the inherited context, as in the common error state.
            simpleProperty.hintText = this.context.getString(R.string.statemanager_network_error);
            simpleProperty.imageResId = R.drawable.response_network_error;
            simpleProperty.buttonClickListener = this.clickListener;
            simpleProperty.showImage = true;
            setViewProperty(simpleProperty);
            return;
        }
        iSurgeon.surgeon$dispatch("2", objArr);
    }

    @Override
    public String getState() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            // This is the same string as the SimpleProperty name above, so keep both equal.
            return "FeedInfoNetErrorState";
        }
        return (String) iSurgeon.surgeon$dispatch("3", objArr);
    }
}
