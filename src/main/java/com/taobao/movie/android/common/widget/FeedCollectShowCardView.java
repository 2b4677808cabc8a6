/*
 * A horizontal, clickable control showing a collect count and a mark icon for one feed item.
 * setData stores the model and the listener, then draws the count and icon from collectCount and
 * collectStatus, where 1 means collected. A click reports event 211 with the stored model to the
 * listener. updateCollectStatus applies a collect or uncollect change for a matching id, adjusting
 * the count and status on the stored model and redrawing both views.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.oscar.model.FeedDataModel;

import unnamed.CountFormatter;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;

public class FeedCollectShowCardView extends LinearLayout implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;

    private TextView mCollectNum;
    private IconFontTextView mFontTextView;
    private FeedDataModel mFeedDataModel;
    /**
     * Set only through setData; while it is null, clicks do nothing.
     */
    private RecyclerExtDataItem.OnItemEventListener mItemEventListener;

    public FeedCollectShowCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedCollectShowCardView(Context context) {
        super(context);
        initView();
    }

    public FeedCollectShowCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new java.lang.Object[]{this});
            return;
        }
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 9dp padding on the left, top and bottom, none on the right.
        int padding = DensityUtil4.dpToPxInt(9f);
        setPadding(padding, padding, 0, padding);
        LayoutInflater.from(getContext()).inflate(R.layout.feed_film_show_layout, this, true);
        // The whole control is the click target, not just the icon.
        setOnClickListener(this);

        mCollectNum = findViewById(R.id.tv_feed_collect_num);
        mFontTextView = findViewById(R.id.billbord_item_mark_btn);
    }

    /**
     * Negative counts are clamped to 0, and 0 hides the label; so -1 and 0 both hide it, while 12
     * is shown through CountFormatter.formatPriceLabel.
     */
    private void setCollectNum(int num) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new java.lang.Object[]{this, num});
            return;
        }
        if (num < 0) {
            num = 0;
        }
        if (num == 0) {
            mCollectNum.setVisibility(GONE);
        } else {
            mCollectNum.setVisibility(VISIBLE);
            mCollectNum.setText(CountFormatter.formatPriceLabel(num));
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new java.lang.Object[]{this, v});
            return;
        }
        if (mItemEventListener != null) {
            // Event code 211 carries the model from the last setData, which may be null if setData
            // was given null.
            mItemEventListener.onEvent(211, mFeedDataModel, null);
        }
    }

    public void setData(FeedDataModel model, RecyclerExtDataItem.OnItemEventListener itemEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2",
                    new java.lang.Object[]{this, model, itemEventListener});
            return;
        }
        mFeedDataModel = model;
        mItemEventListener = itemEventListener;

        // The listener is stored even for a null model; in that case the count and icon keep their
        // earlier state.
        if (mFeedDataModel == null) {
            return;
        }

        setCollectNum((int) mFeedDataModel.collectCount);
        // A collectStatus of exactly 1 gives the filled glyph in the highlight colour; any other
        // value gives the outline glyph in the assist colour.
        mFontTextView.setText(ResourceUtils.getString4(mFeedDataModel.collectStatus == 1 ? R.string.icon_font_mark_fill : R.string.icon_font_mark_line));
        mFontTextView.setTextColor(ResourceUtils.getColor(mFeedDataModel.collectStatus == 1 ? R.color
                .common_color_1049 : R.color.color_tpp_primary_assist));
    }

    public void updateCollectStatus(String id, boolean isCollect) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new java.lang.Object[]{this, id, isCollect});
            return;
        }
        if (mFeedDataModel == null) {
            return;
        }
        // Acts only when the id matches and the requested state differs from the current one, so a
        // repeated notice cannot count twice. Count 10 with status 0 and isCollect true becomes 11
        // with status 1; a second true call changes nothing.
        if (TextUtils.equals(id, mFeedDataModel.id) && isCollect != (mFeedDataModel.collectStatus == 1)) {
            if (isCollect) {
                // Count and status are written into the model object stored by setData, so a later
                // setData with that same object shows the updated values.
                mFeedDataModel.collectCount += 1;
            } else {
                mFeedDataModel.collectCount -= 1;
            }
            setCollectNum((int) mFeedDataModel.collectCount);
            mFeedDataModel.collectStatus = (isCollect ? 1 : 0);
            mFontTextView.setText(isCollect ? R.string.icon_font_mark_fill : R.string.icon_font_mark_line);
            mFontTextView.setTextColor(ResourceUtils.getColor(isCollect ? R.color.common_color_1049 : R.color
                    .color_tpp_primary_assist));
        }
    }

}
