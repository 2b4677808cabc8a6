/*
 * Supplies a different layout to EasterEggView; all inflation, label and shake behaviour come from
 * the parent, which calls getLayoutId from its constructors.
 */
package com.taobao.movie.android.app.ui.filmdetail.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public class EasterEggBigView extends EasterEggView {
    // Hotpatch hook: when set, calls are routed through it
    private static transient ISurgeon $surgeonFlag;

    public EasterEggBigView(Context context) {
        super(context);
    }

    public EasterEggBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasterEggBigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Runs from the parent constructor through initView, before this class's own construction
        // finishes, so it must return a constant and not read instance state.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.view_easter_egg_big;
    }
}
