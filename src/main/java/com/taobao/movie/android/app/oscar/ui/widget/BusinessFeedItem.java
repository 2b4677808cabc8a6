/*
 * Inflates item_business_feed_pop into this LinearLayout and fills its cover image, title and tip
 * views from a BusinessFeedVo. All three constructors end in init, so the child references are
 * cached before setData is called. Each method first asks InstrumentAPI whether a handler is
 * registered under its key; when one is, the call is forwarded to $surgeonFlag and the local body
 * is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.feed.model.BusinessFeedVo;

public class BusinessFeedItem extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;
    private TextView feedTip;
    private TextView feedTitle;
    private SimpleDraweeView mediaIcon;

    public BusinessFeedItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * The layout is attached to this view (attachToRoot true) before the children are looked up.
     * When key "1" is dispatched, the lookups never run and the three fields stay null.
     */
    private void init(Context context) {
        if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
            this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_business_feed_pop, this, true);
        this.mediaIcon = findViewById(R.id.img_business_media_icon);
        this.feedTitle = findViewById(R.id.tv_business_media_title);
        this.feedTip = findViewById(R.id.tv_business_media_tip);
    }

    /**
     * The argument must be non-null, because its fields are read directly. Each call overwrites
     * all three views, so a reused item keeps no values from earlier data.
     */
    public void setData(BusinessFeedVo businessFeedVo) {
        if (InstrumentAPI.support(this.$surgeonFlag, "2")) {
            this.$surgeonFlag.surgeon$dispatch("2", new Object[]{this, businessFeedVo});
            return;
        }
        this.mediaIcon.setUrl(businessFeedVo.coverUrl);
        this.feedTitle.setText(businessFeedVo.title);
        this.feedTip.setText(businessFeedVo.tip);
    }

    public BusinessFeedItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public BusinessFeedItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }
}
