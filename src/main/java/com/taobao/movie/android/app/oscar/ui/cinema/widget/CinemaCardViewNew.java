/*
 * Displays schedule-page activity banners in a horizontal row, and rebuilds every child view each
 * time initData is called. A list with one entry gets a single full-width card. Otherwise the
 * first two entries become item cards of equal width, separated by a 9 dp gap.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;

import java.util.List;

import unnamed.DensityUtil4;

public class CinemaCardViewNew extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;

    public CinemaCardViewNew(Context context) {
        this(context, null);
    }

    public CinemaCardViewNew(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CinemaCardViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // When the static surgeon hook supports key "1", construction-time setup is handed to it
        // and the orientation below is not set.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        // A horizontal orientation is needed so that the weighted widths below are shared along
        // the row.
        setOrientation(HORIZONTAL);
    }

    public void initData(@NonNull List<SchedulePageNotifyBannerViewMo> data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, data});
            return;
        }
        // Existing children are cleared first, so calling initData again replaces the cards
        // instead of adding more.
        removeAllViews();
        // The list must hold at least one entry; when it holds more than two, the entries after
        // index 1 are not shown.
        if (data.size() == 1) {
            //单个活动
            CinemaActivityCardSingleView singleView = new CinemaActivityCardSingleView(getContext());
            singleView.bindData(data.get(0));
            addView(singleView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            CinemaActivityCardItemView leftItemView = new CinemaActivityCardItemView(getContext());
            leftItemView.bindData(data.get(0));
            // Both item cards use this zero-width, weight-1 params object, so they split the width
            // left after the space equally; with 360 px free, for example, each card gets 180 px.
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            addView(leftItemView, layoutParams);
            Space space = new Space(getContext());
            // The gap is a fixed 9 dp converted to pixels, and it takes no weight.
            addView(space, new ViewGroup.LayoutParams(DensityUtil4.dp(9), LayoutParams.WRAP_CONTENT));
            CinemaActivityCardItemView rightItemView = new CinemaActivityCardItemView(getContext());
            rightItemView.bindData(data.get(1));
            addView(rightItemView, layoutParams);
        }

    }
}
