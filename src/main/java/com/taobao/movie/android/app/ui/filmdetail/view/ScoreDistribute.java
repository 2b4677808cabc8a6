/*
 * A row of five progress bars showing what share each star rating gets, where the caller passes
 * five fractions with the highest star first. init inflates the layout and looks up the bars once,
 * so setProgress relies on it having run. Each fraction goes through format100 to become a whole
 * percentage from 0 to 100 before it is set. Apart from the constructors, every method body is
 * preceded by the hook dispatch.
 */
package com.taobao.movie.android.app.ui.filmdetail.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public class ScoreDistribute extends LinearLayout {
    // Hotpatch hook: when set, calls are routed through it
    private static transient ISurgeon $surgeonFlag;

    private ProgressBar progressBar1;
    private ProgressBar progressBar2;
    private ProgressBar progressBar3;
    private ProgressBar progressBar4;
    private ProgressBar progressBar5;

    public ScoreDistribute(Context context) {
        super(context);
        init();
    }

    public ScoreDistribute(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreDistribute(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScoreDistribute(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Attaches the inflated rows directly to this layout, so the progress ids are found by
        // findViewById on this view.
        LayoutInflater.from(getContext()).inflate(R.layout.score_distribute_bplan, this, true);
        progressBar1 = findViewById(R.id.progress1);
        progressBar2 = findViewById(R.id.progress2);
        progressBar3 = findViewById(R.id.progress3);
        progressBar4 = findViewById(R.id.progress4);
        progressBar5 = findViewById(R.id.progress5);
    }

    public void setProgress(float five, float four, float three, float two, float one) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, five, four, three, two, one});
            return;
        }
        // progressBar1 shows five stars and progressBar5 shows one, matching the argument order.
        progressBar1.setProgress(format100(five));
        progressBar2.setProgress(format100(four));
        progressBar3.setProgress(format100(three));
        progressBar4.setProgress(format100(two));
        progressBar5.setProgress(format100(one));
    }

    /**
     * Turns a fraction in 0..1 into a whole percentage clamped to 0..100.
     */
    private int format100(float value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this, value});
        }
        // Rounds up, so any positive share shows at least 1. For example, 0.354 gives 35.4 and
        // then 36, and 0.001 gives 1. A value of 1.2 gives 120, which is capped to 100, and -0.5
        // gives -50, which is returned as 0.
        int x = (int) Math.ceil(value * 100);
        if (x >= 0) {
            if (x > 100) {
                x = 100;
            }
            return x;
        }
        return 0;
    }

}
