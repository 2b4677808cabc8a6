/*
 * Smallest dialog body: the base layout with only a background image loaded into image_bg and no
 * extra views. All of its data display comes from the wheel container that the base class fills.
 * setContentData has nothing to set beyond the dispatch check.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.trade.R;

/**
 * Small variant of the happy coin dialog content
 */
public class HappyCoinDialogContentSmall extends HappyCoinDialogBaseContent{
    private static transient ISurgeon $surgeonFlag;


    @Override
    public int getContainId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Number) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.id.happy_coin_dialog_contain;
    }

    @Override
    public int getLayout() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Number) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.order_result_happy_coin_dialog_content_small;
    }

    /**
     * Unlike the other variants, these constructors call the matching super constructor directly.
     * The base still chains to its three-argument form, so init runs once either way.
     */
    public HappyCoinDialogContentSmall(@NonNull Context context) {
        super(context);
    }

    public HappyCoinDialogContentSmall(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HappyCoinDialogContentSmall(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // super.init must run first so that image_bg exists when the background is loaded.
        super.init();
        CommonImageProloadUtil.loadBackground(findViewById(R.id.image_bg), "http://images.example/tfs/TB1EUG3eRCw3KVjSZFuXXcAOpXa-900-728.png");
    }

    /**
     * No extra views need filling; setHappyCoinDialogVo has already passed the data to the wheel
     * container before calling this.
     */
    @Override
    public void setContentData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        }
    }
}
