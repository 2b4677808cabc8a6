/*
 * Shows up to five ranking rows stacked vertically, each a FeedBillboardItemView taken from the
 * inflated layout. setData hides the whole view when there is nothing to show. Otherwise it shows
 * row n only when the list has at least n entries and binds that row to entry n-1, hiding the
 * others. Entries after the fifth are never displayed.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.FeedDataModel;

import unnamed.CollectionUtil;

public class FeedBillboardListView extends LinearLayout {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Last model handed to setData, kept even when it causes the view to be hidden.
     */
    private FeedDataModel mFeedDataModel;
    /**
     * Fixed slots: slot one shows index 0 of rankShowList, slot five shows index 4.
     */
    private FeedBillboardItemView mFeedBillboardItemView1;
    private FeedBillboardItemView mFeedBillboardItemView2;
    private FeedBillboardItemView mFeedBillboardItemView3;
    private FeedBillboardItemView mFeedBillboardItemView4;
    private FeedBillboardItemView mFeedBillboardItemView5;

    public FeedBillboardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedBillboardListView(Context context) {
        super(context);
        initView();
    }

    public FeedBillboardListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new java.lang.Object[]{this});
            return;
        }
        // Orientation and gravity are set in code, so the inflated layout only supplies the five
        // rows placed inside this view.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.feed_billboard_list_layout, this, true);

        mFeedBillboardItemView1 = findViewById(R.id.feed_billboard_item_one);
        mFeedBillboardItemView2 = findViewById(R.id.feed_billboard_item_two);
        mFeedBillboardItemView3 = findViewById(R.id.feed_billboard_item_three);
        mFeedBillboardItemView4 = findViewById(R.id.feed_billboard_item_four);
        mFeedBillboardItemView5 = findViewById(R.id.feed_billboard_item_five);
    }

    public void setData(FeedDataModel feedDataModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2",
                    new java.lang.Object[]{this, feedDataModel});
            return;
        }
        mFeedDataModel = feedDataModel;
        // With no model, or a list that CollectionUtil.isEmpty reports as empty, the whole view is
        // hidden and the rows are not rebound.
        if (mFeedDataModel == null || CollectionUtil.isEmpty(mFeedDataModel.rankShowList)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Each slot is checked on its own, so the top-down order does not change the result. With
        // size 3, slots five and four are hidden and slots three, two and one get indices 2, 1 and
        // 0. With size 7, all five are shown and indices 5 and 6 are ignored.
        int listSize = mFeedDataModel.rankShowList.size();
        if (listSize >= 5) {
            mFeedBillboardItemView5.setVisibility(View.VISIBLE);
            mFeedBillboardItemView5.setData(mFeedDataModel.rankShowList.get(4));
        } else {
            // A hidden row is not rebound, so it still holds the data from an earlier bind.
            mFeedBillboardItemView5.setVisibility(View.GONE);
        }
        if (listSize >= 4) {
            mFeedBillboardItemView4.setVisibility(View.VISIBLE);
            mFeedBillboardItemView4.setData(mFeedDataModel.rankShowList.get(3));
        } else {
            mFeedBillboardItemView4.setVisibility(View.GONE);
        }
        if (listSize >= 3) {
            mFeedBillboardItemView3.setVisibility(View.VISIBLE);
            mFeedBillboardItemView3.setData(mFeedDataModel.rankShowList.get(2));
        } else {
            mFeedBillboardItemView3.setVisibility(View.GONE);
        }
        if (listSize >= 2) {
            mFeedBillboardItemView2.setVisibility(View.VISIBLE);
            mFeedBillboardItemView2.setData(mFeedDataModel.rankShowList.get(1));
        } else {
            mFeedBillboardItemView2.setVisibility(View.GONE);
        }
        if (listSize >= 1) {
            mFeedBillboardItemView1.setVisibility(View.VISIBLE);
            mFeedBillboardItemView1.setData(mFeedDataModel.rankShowList.get(0));
        } else {
            mFeedBillboardItemView1.setVisibility(View.GONE);
        }
    }

}
