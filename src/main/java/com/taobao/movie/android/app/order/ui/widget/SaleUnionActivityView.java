/*
 * Shows a union activity card for the snack order page, reusing the parent card's view fields and
 * click handling but with its own layout.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.schedule.activityitem.UnionCardItemView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.trade.R;

public class SaleUnionActivityView extends UnionCardItemView {
    private static transient ISurgeon $surgeonFlag;

    public SaleUnionActivityView(Context context) {
        super(context);
    }

    public SaleUnionActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleUnionActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the parent's setup. It inflates sale_union_activity_view into this view, binds
     * titleView to activity_des, descView to activity_count and the two tag views, then registers
     * the view as its own click listener. The surgeon hook can take over the whole call.
     */
    @Override
    protected void init(Context context){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.sale_union_activity_view, this, true);
        titleView = (TextView) findViewById(R.id.activity_des);
        descView = (TextView) findViewById(R.id.activity_count);
        tagView = findViewById(R.id.activity_tag);
        remoteTagView = (SimpleDraweeView) findViewById(R.id.remote_activity_tag);
        setOnClickListener(this);
    }

}
