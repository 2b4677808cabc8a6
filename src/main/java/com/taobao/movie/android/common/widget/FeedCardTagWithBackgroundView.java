/*
 * Shows the feed's type tag as small centred text in a fixed colour on a rounded background. The
 * fill comes from the model's feedTypeBackgroudColor, and the view hides itself when either the
 * tag or the colour is missing.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.FeedDataModel;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class FeedCardTagWithBackgroundView extends AppCompatTextView {

    private static transient ISurgeon $surgeonFlag;

    private FeedDataModel mFeedInfoModel;


    /**
     * Only the two-argument constructor applies the centring, 10dp text size, padding and minimum
     * height; this one sets none of them.
     */
    public FeedCardTagWithBackgroundView(Context context) {
        super(context);
    }

    public FeedCardTagWithBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        // Padding is 3.5dp top and bottom and 6.5dp left and right, converted to whole pixels.
        int paddingYPx = DensityUtil4.dpToPxInt(3.5f);
        int paddingXPx = DensityUtil4.dpToPxInt(6.5f);
        setPadding(paddingXPx, paddingYPx, paddingXPx, paddingYPx);
        setMinHeight(DensityUtil4.dpToPxInt(15f));
    }

    /**
     * Same parsing as for the text tag, but empty or unparsable input falls back to black; "#" is
     * prefixed when absent.
     */
    private int parseColor(String color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (int) surgeon.surgeon$dispatch("2",
                    new java.lang.Object[]{this, color});
        }
        if (TextUtils.isEmpty(color)) {
            return Color.parseColor("#000000");
        } else {
            try {
                return ResourceUtils.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (Exception e) {
                return Color.parseColor("#000000");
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
        if (mFeedInfoModel == null
                || TextUtils.isEmpty(mFeedInfoModel.feedTypeTag)
                || TextUtils.isEmpty(mFeedInfoModel.feedTypeBackgroudColor)) {
            setText(null);
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            setText(mFeedInfoModel.feedTypeTag);
            setTextColor(ResourceUtils.getColor(R.color.common_text_color46));
            // A new shape with a 9dp corner radius and the parsed fill is applied on every
            // successful bind, replacing the previous background.
            ShapeBuilder.create()
                    .setCornerRadius(DensityUtil4.dpToPx(9.0f))
                    .setColor(parseColor(mFeedInfoModel.feedTypeBackgroudColor))
                    .applyTo(FeedCardTagWithBackgroundView.this);
        }
    }
}
