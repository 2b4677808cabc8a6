/*
 * Badge that shows either a dot or a text label, with the text hidden whenever the dot is up.
 * doRefresh turns the dot on for a positive count and then hides the text. setText rechecks the
 * dot, so text set later still stays hidden while the dot shows. getLayout picks the inflated
 * layout. Each override first offers its call to the surgeon flag, which runs in place of the body
 * when it supports that method's id.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.home.R;

public class CouponBadgeView extends BadgeView {
    private static transient ISurgeon $surgeonFlag;

    public CouponBadgeView(Context context) {
        this(context, null);
    }

    public CouponBadgeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CouponBadgeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void doRefresh(String str, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, str, new Integer(i)});
        } else if (this.txtTextView != null && this.pointImageView != null) {
            // A count of zero or below hides only the dot and leaves the text's visibility as it
            // was; for example i = 3 shows the dot and hides the text, while i = 0 just hides the
            // dot.
            if (i <= 0) {
                this.pointImageView.setVisibility(View.GONE);
            } else {
                this.pointImageView.setVisibility(View.VISIBLE);
                this.txtTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.combo_badge_layout;
    }

    public void setText(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, str});
            return;
        }
        // Empty or null input clears the label rather than passing null to setText.
        if (TextUtils.isEmpty(str)) {
            this.txtTextView.setText("");
        } else {
            this.txtTextView.setText(str);
        }
        // 0 is View.VISIBLE, so the label is shown only while the dot is not visible.
        if (this.pointImageView.getVisibility() == 0) {
            this.txtTextView.setVisibility(View.GONE);
        } else {
            this.txtTextView.setVisibility(View.VISIBLE);
        }
    }
}
