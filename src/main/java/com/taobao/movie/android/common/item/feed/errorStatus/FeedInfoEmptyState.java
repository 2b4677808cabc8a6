/*
 * Empty-result state for the feed info view. It reuses the common feed-info error layout but shows
 * an empty-result image and a literal hint. Its button is wired to the listener passed in, so the
 * caller decides what happens on a retry. getState returns the same key that the SimpleProperty is
 * named with.
 */
package com.taobao.movie.android.common.item.feed.errorStatus;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.statemanager.state.ErrorState;
import com.taobao.movie.statemanager.state.SimpleProperty;

public class FeedInfoEmptyState extends ErrorState {
    private static transient ISurgeon $surgeonFlag;
    /**
     * This listener is passed unchanged to the button in onViewCreated.
     */
    View.OnClickListener clickListener;

    public FeedInfoEmptyState(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    protected int getLayoutId() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            // Sharing this layout with the error states means a change to it affects all three.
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
            SimpleProperty simpleProperty = new SimpleProperty("FeedInfoEmptyState");
            simpleProperty.showButton = true;
            simpleProperty.buttonText = "再试一次";
            // The hint is a literal with an embedded newline, so it renders on two lines; it is
            // the only feed-info hint not read from resources.
            simpleProperty.hintText = "天啦噜！都被你看光啦~\n过会儿再来吧";
            simpleProperty.imageResId = R.drawable.response_empty_error;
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
            // This matches the SimpleProperty name used in onViewCreated.
            return "FeedInfoEmptyState";
        }
        return (String) iSurgeon.surgeon$dispatch("3", objArr);
    }
}
