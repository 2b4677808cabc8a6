/*
 * A tappable banner that names the show linked to a feed item. setData binds the model and writes
 * the show name; the two-argument overload also stores an item listener. A tap logs an attachment
 * click, then passes the tap to the listener as event 219. With no listener, it opens the show
 * detail page for a result instead. The one-argument setData leaves any listener from an earlier
 * two-argument call in place.
 */
package com.taobao.movie.android.common.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.FeedDataModel;

import unnamed.StringBuilderUtil;
import com.alibaba.pictures.ut.DogCat;
import unnamed.ViewUtils;

public class FeedRelativeVideoView extends RelativeLayout implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Request code used when the show detail page is opened for a result, so the hosting Activity
     * can match the returned result.
     */
    public static final int FILM_ENTER_FOR_RESULT_CODE = 112;

    private FeedDataModel mFeedDataModel;
    private RecyclerExtDataItem.OnItemEventListener mItemEventListener;

    private TextView mRelativeFilmName;

    public FeedRelativeVideoView(Context context) {
        super(context);
        initView();
    }

    public FeedRelativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedRelativeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.feed_relative_video_layout, this, true);
        // The whole view is the click target.
        setOnClickListener(this);
        mRelativeFilmName = findViewById(R.id.tv_tips_title);
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, v});
            return;
        }

        if (mFeedDataModel != null) {
            // The click log is sent whenever a model is bound, before the navigation branch below
            // and regardless of which branch runs.
            ClickCat clickCat = DogCat.INSTANCE.click(v).controlName("FeedAttachmentClick").enable(true);
            clickCat.params(
                        "feed_id",
                        mFeedDataModel.id,
                        "type",
                        StringBuilderUtil.join(new StringBuilder(), mFeedDataModel.innerType, ""),
                        "attachment_type", mFeedDataModel.localAttachmentType,
                        "attachment_id", mFeedDataModel.showId)
                    .commit();
        }
        // A listener takes precedence: it receives event 219 even when the model is null, and the
        // built-in navigation is skipped.
        if (mItemEventListener != null) {
            mItemEventListener.onEvent(219, mFeedDataModel, null);
        } else if (mFeedDataModel != null && mFeedDataModel.showVO != null) {
            // Navigation needs the Activity hosting this view; without one, the tap does nothing
            // further.
            Activity activity = ViewUtils.getActivity(this);
            if (activity != null) {
                Bundle bundle = new Bundle();
                // The show object travels to the showdetail target under the KEY_SHOW_MO key.
                bundle.putSerializable("KEY_SHOW_MO", mFeedDataModel.showVO);
                MovieNavigator.gotoActionForResult(activity, "showdetail", bundle, FILM_ENTER_FOR_RESULT_CODE);
            }
        }
    }

    @Deprecated
    public void setData(FeedDataModel feedDataModel, RecyclerExtDataItem.OnItemEventListener itemEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, feedDataModel, itemEventListener});
            return;
        }
        this.mFeedDataModel = feedDataModel;
        this.mItemEventListener = itemEventListener;

        // A missing model or missing show clears the title text.
        if (mFeedDataModel == null || mFeedDataModel.showVO == null) {
            mRelativeFilmName.setText(null);
        } else {
            mRelativeFilmName.setText(mFeedDataModel.showVO.showName);
        }
    }

    /**
     * Binds only the model; a listener stored by an earlier call stays and still receives taps.
     */
    public void setData(FeedDataModel feedDataModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, feedDataModel});
            return;
        }
        this.mFeedDataModel = feedDataModel;
        if (mFeedDataModel == null || mFeedDataModel.showVO == null) {
            mRelativeFilmName.setText(null);
        } else {
            mRelativeFilmName.setText(mFeedDataModel.showVO.showName);
        }
    }
}
