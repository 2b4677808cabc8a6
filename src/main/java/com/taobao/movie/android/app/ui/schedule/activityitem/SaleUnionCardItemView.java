/*
 * A union-card row for sale pages that keeps all the binding and click behaviour of
 * UnionCardItemView and only inflates a different layout. Because the views are looked up by the
 * same IDs, the inherited update and click code works unchanged.
 */
package com.taobao.movie.android.app.ui.schedule.activityitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.trade.R;

public class SaleUnionCardItemView extends UnionCardItemView {
    public SaleUnionCardItemView(Context context) {
        super(context);
    }

    public SaleUnionCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleUnionCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This override runs from the superclass constructors, before any field initialisers of this
     * subclass, so it must only set the inherited fields.
     */
    @Override
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.schedule_sale_union_card_item, this, true);
        titleView = (TextView) findViewById(R.id.activity_des);
        descView = (TextView) findViewById(R.id.activity_count);
        tagView = findViewById(R.id.activity_tag);
        remoteTagView = (SimpleDraweeView) findViewById(R.id.remote_activity_tag);
        setOnClickListener(this);
    }
}
