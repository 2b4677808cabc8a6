/*
 * Error state for the feed info view that shows a system-failure message. It inflates the layout
 * shared by the feed-info error states. In onViewCreated it fills a SimpleProperty with a
 * resource-backed hint, an error image and a button wired to the listener given at construction,
 * then applies it with setViewProperty. getState returns the same key that the property is named
 * with.
 */
package com.taobao.movie.android.common.item.feed.errorStatus;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.statemanager.state.ErrorState;
import com.taobao.movie.statemanager.state.SimpleProperty;

public class FeedInfoCommonErrorState extends ErrorState {
    private static transient ISurgeon $surgeonFlag;
    /**
     * This listener is handed straight to the button, so whatever the button does is decided by
     * the caller.
     */
    View.OnClickListener clickListener;

    public FeedInfoCommonErrorState(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    protected int getLayoutId() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            // This is the same layout the empty and network error states use; only the properties
            // set in onViewCreated tell them apart.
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
            SimpleProperty simpleProperty = new SimpleProperty("FeedInfoCommonErrorState");
            simpleProperty.showButton = true;
            simpleProperty.buttonText = "再试一次";
            // The hint is read from a string resource through the inherited context, while the
            // button label is a literal.
            simpleProperty.hintText = this.context.getString(R.string.error_system_failure);
            simpleProperty.imageResId = R.drawable.response_common_error;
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
            // This matches the name given to SimpleProperty in onViewCreated, so keep the two in
            // step when renaming.
            return "FeedInfoCommonErrorState";
        }
        return (String) iSurgeon.surgeon$dispatch("3", objArr);
    }
}
