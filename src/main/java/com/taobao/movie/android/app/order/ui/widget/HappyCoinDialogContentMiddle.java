/*
 * Middle dialog body: the base layout plus a HappyCoinDialogDouble view, with a background image
 * loaded into image_bg and no buttons or click handling of its own. init runs super.init first so
 * the layout is inflated before the double view is looked up. setContentData hands
 * happycoin_double to that view once data is set.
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
 * Middle variant of the happy coin dialog content
 */
public class HappyCoinDialogContentMiddle extends HappyCoinDialogBaseContent {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Looked up in init and left null if the layout lacks the id, which setContentData checks.
     */
    private HappyCoinDialogDouble dialogDoubleView;

    @Override
    public int getContainId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? ((Number) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : R.id.happy_coin_dialog_contain;
    }

    @Override
    public int getLayout() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Number) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_result_happy_coin_dialog_content_middle;
    }

    public HappyCoinDialogContentMiddle(@NonNull Context context) {
        this(context, null);
    }

    public HappyCoinDialogContentMiddle(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyCoinDialogContentMiddle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // The layout must be inflated by the base before the double view and image_bg can be
        // found.
        super.init();
        dialogDoubleView = findViewById(R.id.happy_coin_dialog_double);
        // Loads a background image from a fixed remote address into image_bg.
        CommonImageProloadUtil.loadBackground(findViewById(R.id.image_bg), "http://images.example/tfs/TB1zpmWeUuF3KVjSZK9XXbVtXXa-900-1101.png");
    }

    @Override
    public void setContentData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Skipped before data arrives or when the double view is absent; a null happycoin_double
        // is still passed on.
        if (dialogDoubleView != null && happyCoinDialogVo != null) {
            dialogDoubleView.setHappyCoinDialogMo(happyCoinDialogVo.happycoin_double);
        }
    }
}
