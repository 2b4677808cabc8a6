/*
 * Compound tip view. Each of the three constructors calls initd right after the superclass
 * constructor, and initd inflates home_cinema_tip_layout straight into this RelativeLayout unless
 * the static surgeon hook takes the call.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public class HomeCinemaTip extends RelativeLayout {
    /**
     * Static hook read before a body runs. When InstrumentAPI.support accepts it for the method's
     * key, the arguments go to surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public HomeCinemaTip(Context context) {
        super(context);
        initd(context);
    }

    private void initd(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
        } else {
            // attachToRoot is true, so the layout's views become children of this view and nothing
            // else has to add them.
            LayoutInflater.from(context).inflate(R.layout.home_cinema_tip_layout, this, true);
        }
    }

    public HomeCinemaTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public HomeCinemaTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }
}
