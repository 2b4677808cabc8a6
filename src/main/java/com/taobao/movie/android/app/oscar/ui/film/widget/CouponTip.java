/*
 * Shows a clickable row telling the user that coupons are available. Every constructor inflates
 * the row's layout into this view and registers the view as its own click listener. show hides the
 * row when the count is zero or less; otherwise it sets the text, adjusts the right margin, makes
 * the row visible and logs an exposure event. A click navigates to the "myfcode" action, hides the
 * row and logs a click event.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;

import unnamed.DensityUtil4;
import unnamed.UtTracker2;

public class CouponTip extends RelativeLayout implements View.OnClickListener {
    private TextView tipView;

    public CouponTip(Context context) {
        super(context);
        initd(context);
    }

    public CouponTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public CouponTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    private static transient ISurgeon $surgeonFlag;

    /**
     * Inflates with attachToRoot true so the layout's children become children of this view, which
     * lets findViewById locate tipView; show depends on tipView being set here.
     */
    private void initd(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.film_coupon_tip, this, true);
        setOnClickListener(this);
        tipView = findViewById(R.id.tip_view);
    }

    @Override
    public void onClick(View v) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, v});
            return;
        }
        try {
            MovieNavigator.gotoActionAuto(v.getContext(), "myfcode", null);
            setVisibility(GONE);

            UtTracker2.trackControlOnPage("Page_MVHomePage", "CouponRowClicked");
        } catch (Exception ex) {
        }

    }

    /**
     * Logs an exposure on every call with a positive num, so repeated calls log repeated
     * exposures.
     */
    public void show(int num, boolean skipWhenCouponsHomeUrl) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(num), Boolean.valueOf(skipWhenCouponsHomeUrl)});
            return;
        }
        if (num <= 0) {
            setVisibility(GONE);
            return;
        }
        tipView.setText("你有优惠券可使用");
        if (!skipWhenCouponsHomeUrl) {
            // Adds a 15dp right margin unless skipWhenCouponsHomeUrl is set; failures, for example
            // layout params that are not MarginLayoutParams, are swallowed and the row is still
            // shown.
            try {
                int rightMargin = DensityUtil4.dpToPx(15.0f);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                if (marginLayoutParams != null) {
                    marginLayoutParams.rightMargin = rightMargin;
                }
                setLayoutParams(marginLayoutParams);
            } catch (Exception ex) {
            }
        }
        setVisibility(VISIBLE);
        UtTracker2.trackControlOnPage("Page_MVHomePage", "CouponRowExpose");
    }
}
