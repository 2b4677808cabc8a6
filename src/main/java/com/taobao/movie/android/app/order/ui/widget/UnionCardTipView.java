/*
 * Inflates a layout holding the tip TextView into this RelativeLayout and lets callers set its
 * text. Every constructor runs initd, so tipView is found before setTipViewDesc is called.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

public class UnionCardTipView extends RelativeLayout {
    private static transient ISurgeon $surgeonFlag;

    private TextView tipView;

    public UnionCardTipView(Context context) {
        super(context);
        initd(context);
    }

    public UnionCardTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public UnionCardTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initd(context);
    }

    /**
     * Inflates with this view as the attached root, so the tip text view becomes a child and
     * findViewById can locate it. If the hook handles the call, tipView is left unassigned.
     */
    private void initd(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return ;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ordering_union_card_tiplayout, this);
        tipView = findViewById(R.id.union_tip);
    }

    public void setTipViewDesc(String desc) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, desc});
            return ;
        }
        // A null or empty description keeps the current text rather than clearing it.
        if (!TextUtils.isEmpty(desc))
            tipView.setText(desc);
    }
}
