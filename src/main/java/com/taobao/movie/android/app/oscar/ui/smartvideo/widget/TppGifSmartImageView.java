/*
 * Subclass of TppGifImageView whose only override, doSetUrl, defers to the superclass unless the
 * dispatch hook takes the call.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.TppGifImageView;

public class TppGifSmartImageView extends TppGifImageView {
    private static transient ISurgeon $surgeonFlag;

    public TppGifSmartImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Adds nothing before or after the superclass URL handling.
     */
    @Override // com.taobao.movie.android.commonui.widget.TppGifImageView
    protected void doSetUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            super.doSetUrl();
        }
    }
}
