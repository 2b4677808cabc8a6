/*
 * Variant of the linked-show banner that hides itself when there is no show name to display.
 * setData stores the model and listener and switches the whole view between VISIBLE and GONE. A
 * tap forwards event 219 to the listener, or, with no listener, opens the show detail page through
 * AppEntry's session. Unlike FeedRelativeVideoView, it sends no click log.
 */
package com.taobao.movie.android.common.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.integration.oscar.model.FeedDataModel;

import unnamed.AppEntry;
import unnamed.ViewUtils;

public class FeedRelativeVideoView2 extends FrameLayout implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Request code for the show detail page opened for a result.
     */
    public static final int FILM_ENTER_FOR_RESULT_CODE = 112;

    private FeedDataModel mFeedDataModel;
    private RecyclerExtDataItem.OnItemEventListener mItemEventListener;

    private TextView mRelativeFilmName;

    public FeedRelativeVideoView2(Context context) {
        super(context);
        initView();
    }

    public FeedRelativeVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedRelativeVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.feed_relative_video_layout2, this, true);
        setOnClickListener(this);
        mRelativeFilmName = findViewById(R.id.tv_tips_title);
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // With a listener set, the tap is handed over entirely, even when the model is null.
        if (mItemEventListener != null) {
            mItemEventListener.onEvent(219, mFeedDataModel, null);
        } else if (mFeedDataModel != null && mFeedDataModel.showVO != null) {
            Activity activity = ViewUtils.getActivity(this);
            if (activity != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_SHOW_MO", mFeedDataModel.showVO);
                // The session's handleUrl receives the showdetail target, the show under
                // KEY_SHOW_MO, and the request code.
                AppEntry.getSession().handleUrl(activity, "showdetail", bundle, FILM_ENTER_FOR_RESULT_CODE);
            }
        }
    }

    public void setData(FeedDataModel feedDataModel, RecyclerExtDataItem.OnItemEventListener itemEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, feedDataModel, itemEventListener});
            return;
        }
        this.mFeedDataModel = feedDataModel;
        this.mItemEventListener = itemEventListener;

        // The banner shows only when the model is present, its show is present and the show name
        // is non-empty. Otherwise the text is cleared and the view is set to GONE, so it takes no
        // space.
        if (mFeedDataModel != null && mFeedDataModel.showVO != null && !TextUtils.isEmpty(mFeedDataModel.showVO.showName)) {
            mRelativeFilmName.setText(mFeedDataModel.showVO.showName);
            setVisibility(VISIBLE);
        } else {
            mRelativeFilmName.setText(null);
            setVisibility(GONE);
        }
    }
}
