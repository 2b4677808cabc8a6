/*
 * Shows a five-row distribution as five progress bars inflated from a layout. Every constructor
 * runs init, which inflates the layout into this view and caches the five bars. setProgress then
 * turns each given fraction into a whole percentage through format100 and applies it to the bar
 * with the same index.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.component.R;

public class ScoreDistribute extends LinearLayout {
    /**
     * When AndroidInstantRuntime.support accepts this field for a method's key, that method hands
     * its arguments to ipc$dispatch and skips its own body.
     */
    private static transient /* synthetic */ IpChange $ipChange;
    private ProgressBar progressBar1;
    private ProgressBar progressBar2;
    private ProgressBar progressBar3;
    private ProgressBar progressBar4;
    private ProgressBar progressBar5;

    public ScoreDistribute(Context context) {
        super(context);
        init();
    }

    // Converts a fraction to a percentage, rounded up and clamped to 0..100.
    private int format100(float fraction) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1096058046")) {
            return ((Integer) ipChange.ipc$dispatch("1096058046", new Object[]{this, Float.valueOf(fraction)})).intValue();
        }
        // Rounding up makes any positive share visible: 0.123 gives ceil(12.3) = 13. Out-of-range
        // input is clamped, so 1.5 gives 100 and -0.2 gives 0. A NaN fraction casts to 0.
        int percent = (int) Math.ceil(fraction * 100.0f);
        if (percent < 0) {
            return 0;
        }
        if (percent > 100) {
            return 100;
        }
        return percent;
    }

    public void init() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "657326379")) {
            ipChange.ipc$dispatch("657326379", new Object[]{this});
            return;
        }
        // Inflating with attachToRoot true puts the layout's children inside this view, so the
        // lookups below only succeed after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.score_distribute, this, true);
        this.progressBar1 = findViewById(R.id.progress1);
        this.progressBar2 = findViewById(R.id.progress2);
        this.progressBar3 = findViewById(R.id.progress3);
        this.progressBar4 = findViewById(R.id.progress4);
        this.progressBar5 = findViewById(R.id.progress5);
    }

    public void setProgress(float ratio1, float ratio2, float ratio3, float ratio4, float ratio5) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2031113504")) {
            ipChange.ipc$dispatch("-2031113504", new Object[]{this, Float.valueOf(ratio1), Float.valueOf(ratio2), Float.valueOf(ratio3), Float.valueOf(ratio4), Float.valueOf(ratio5)});
            return;
        }
        // The bars are null until init has run; every constructor calls it, so they are set by the
        // time this runs.
        this.progressBar1.setProgress(format100(ratio1));
        this.progressBar2.setProgress(format100(ratio2));
        this.progressBar3.setProgress(format100(ratio3));
        this.progressBar4.setProgress(format100(ratio4));
        this.progressBar5.setProgress(format100(ratio5));
    }

    public ScoreDistribute(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public ScoreDistribute(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    /**
     * The four-argument LinearLayout constructor exists only from Lollipop on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScoreDistribute(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init();
    }
}
