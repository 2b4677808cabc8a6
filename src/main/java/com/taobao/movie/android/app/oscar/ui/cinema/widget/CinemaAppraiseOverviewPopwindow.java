/*
 * Shows a cinema appraisal overview in a popup window. init wraps a CinemaDetailAppraiseOverview
 * in a full-width FrameLayout with 10dp side margins and sets a transparent background, an in/out
 * animation, and touch and focus settings. setData forwards the evaluation model to that view.
 * dismiss releases the view before closing the window.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.CinemaEvaluateMo;
import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil4;

public class CinemaAppraiseOverviewPopwindow extends PopupWindow {
    private static transient ISurgeon $surgeonFlag;
    private Context context;
    private CinemaDetailAppraiseOverview cinemaDetailAppraiseOverview;

    public CinemaAppraiseOverviewPopwindow(Context context) {
        this(context, null);
    }

    public CinemaAppraiseOverviewPopwindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CinemaAppraiseOverviewPopwindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored before init, because init builds every view from it.
        this.context = context;
        init();
    }

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        FrameLayout rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cinemaDetailAppraiseOverview = new CinemaDetailAppraiseOverview(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil4.dp2px(10), 0, DensityUtil4.dp2px(10), 0);
        cinemaDetailAppraiseOverview.setLayoutParams(params);
        rootView.addView(cinemaDetailAppraiseOverview);
        // The window matches the parent's width and wraps its height, matching the root
        // FrameLayout's layout params.
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(rootView);
        // A non-null, transparent background lets outside touches dismiss the popup on older
        // Android versions without drawing any frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.feedback_popwindow_in_out_style);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            // The overview view is released before the window closes, on every dismiss, including
            // one triggered by an outside touch.
            cinemaDetailAppraiseOverview.release();
            super.dismiss();
        }
    }

    public void setData(CinemaEvaluateMo evaluateMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, evaluateMo});
        } else {
            cinemaDetailAppraiseOverview.updateOverviewData(evaluateMo, false);
        }
    }
}
