/*
 * A TextView that turns off font padding each time it is attached to a window, so the text is laid
 * out without the extra space that font metrics add above and below. If the hot-patch hook takes
 * onAttachedToWindow, the super call and the padding change are both skipped.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MTextView extends TextView {
    // Hot-patch hook; when set, calls are dispatched to the patch instead.
    private static transient ISurgeon $surgeonFlag;

    public MTextView(Context context) {
        this(context, null, 0);
    }

    public MTextView(Context context, AttributeSet attributeSet) {
        // The two-argument form uses the platform textViewStyle as its default style, while the
        // one-argument form passes 0.
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public MTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onAttachedToWindow();
        // This runs after super on every attach, so it overrides includeFontPadding set from XML
        // or code earlier.
        this.setIncludeFontPadding(false);
    }
}
