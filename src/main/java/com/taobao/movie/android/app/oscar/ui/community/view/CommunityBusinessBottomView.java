/*
 * A vertical strip under a community feed item that shows the related show's name and reports taps
 * on it. Each constructor runs init, which inflates the layout and binds the row and title views,
 * so setData can use them afterwards. setData stores the model and listener, then shows or hides
 * the row. onClick forwards a tap on the row to the stored listener as event 192.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

public class CommunityBusinessBottomView extends LinearLayout implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private LinearLayout community_relative_film_layout;
    private FeedInfoModel mFeedInfoModel;
    private RecyclerExtDataItem.OnItemEventListener mOnItemEventListener;
    private TextView tv_tips_title;

    public CommunityBusinessBottomView(Context context) {
        super(context);
        init();
    }

    public CommunityBusinessBottomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public CommunityBusinessBottomView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The value 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        // Inflating with this view as the root attaches the layout's children directly to it, with
        // no extra wrapper.
        LayoutInflater.from(getContext()).inflate(R.layout.community_media_film_bottom_common_item_layout, this);
        this.community_relative_film_layout = findViewById(R.id.community_relative_film_layout);
        this.tv_tips_title = findViewById(R.id.tv_tips_title);
        // Only the row gets this listener, which is why onClick checks the view against it.
        this.community_relative_film_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, view});
        } else if (view == this.community_relative_film_layout) {
            RecyclerExtDataItem.OnItemEventListener onItemEventListener = this.mOnItemEventListener;
            if (onItemEventListener != null) {
                // Sends whatever model the last setData stored, which may be null. The third
                // argument is always null.
                onItemEventListener.onEvent(192, this.mFeedInfoModel, null);
            }
        }
    }

    public void setData(FeedInfoModel feedInfoModel, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, feedInfoModel, onItemEventListener});
            return;
        }
        // Both fields are stored before the null check. So setData(null, listener) clears the
        // model a later click would send, but leaves the row's visibility as the previous bind set
        // it.
        this.mFeedInfoModel = feedInfoModel;
        this.mOnItemEventListener = onItemEventListener;
        if (feedInfoModel == null) {
            return;
        }
        // A missing showVO, or a showName that is null or empty, hides the whole row instead of
        // showing a blank title.
        if (feedInfoModel.showVO == null || TextUtils.isEmpty(feedInfoModel.showVO.showName)) {
            this.community_relative_film_layout.setVisibility(View.GONE);
            return;
        }
        this.community_relative_film_layout.setVisibility(View.VISIBLE);
        this.tv_tips_title.setText(feedInfoModel.showVO.showName);
    }
}
