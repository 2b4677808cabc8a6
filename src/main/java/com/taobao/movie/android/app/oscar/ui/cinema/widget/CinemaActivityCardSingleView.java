/*
 * Full-width variant of the activity card. It reuses the parent's inflation and binding and
 * changes only the layout resource and the per-type background drawable.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

public class CinemaActivityCardSingleView extends CinemaActivityCardItemView {
    /**
     * This class has its own hook field with its own keys. bindData here uses key "2", while the
     * parent's bindData uses "3".
     */
    private static transient ISurgeon $surgeonFlag;
    public CinemaActivityCardSingleView(Context context) {
        this(context, null);
    }

    public CinemaActivityCardSingleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CinemaActivityCardSingleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        ISurgeon surgeon = $surgeonFlag;
        // This runs from the parent constructor before this class is initialised, which works
        // because it returns only a constant layout id.
        return InstrumentAPI.support(surgeon, "1") ? ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : R.layout.cinema_card_single_view;
    }

    @Override
    public void bindData(SchedulePageNotifyBannerViewMo viewMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewMo});
            return;
        }
        // The parent binds everything first, and then types 0, -3 and -8 swap the short background
        // for a long one. Other types keep whatever background the parent left.
        super.bindData(viewMo);
        switch (viewMo.type) {
            case 0:
            case -3:
                setBackgroundResource(R.drawable.schedule_list_mcard_activity_bg_long);
                break;
            case -8:
                setBackgroundResource(R.drawable.schedule_list_coupon_activity_bg_long);
                break;
        }
    }
}
