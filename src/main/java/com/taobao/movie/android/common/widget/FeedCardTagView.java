/*
 * Shows a feed's tag text in bold, coloured from the model's feedTagColor, and hides itself when
 * the tag or its colour is missing.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.FeedDataModel;

import unnamed.ResourceUtils;

public class FeedCardTagView extends AppCompatTextView {

    private static transient ISurgeon $surgeonFlag;

    private FeedDataModel mFeedInfoModel;

    public FeedCardTagView(Context context) {
        this(context, null);
    }

    public FeedCardTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Empty input gives white. A missing leading "#" is added, so "ff5500" is parsed as "#ff5500".
     * Any exception from parsing also falls back to white, so a malformed colour never escapes
     * setData.
     */
    private int parseColor(String color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (int) surgeon.surgeon$dispatch("2",
                    new java.lang.Object[]{this, color});
        }
        if (TextUtils.isEmpty(color)) {
            return Color.parseColor("#ffffff");
        } else {
            try {
                return ResourceUtils.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (Exception e) {
                return Color.parseColor("#ffffff");
            }
        }
    }

    public void setData(FeedDataModel feedDataModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1",
                    new java.lang.Object[]{this, feedDataModel});
            return;
        }
        mFeedInfoModel = feedDataModel;
        // Both the tag text and its colour are required; clearing the text as well as hiding means
        // no earlier tag text remains in the view.
        if (mFeedInfoModel == null || TextUtils.isEmpty(mFeedInfoModel.feedTag) || TextUtils.isEmpty(
                mFeedInfoModel.feedTagColor)) {
            setText(null);
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            setText(mFeedInfoModel.feedTag);
            setTextColor(parseColor(mFeedInfoModel.feedTagColor));
        }
    }
}
