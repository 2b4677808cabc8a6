/*
 * Same star distribution and animation as ScoreDistributeKouBei, but with a different layout. The
 * parent's constructors call init, and this override inflates score_distribute_koubei_dark
 * instead. The parent's progress, animation and scaling logic then run unchanged on these views.
 */
package com.taobao.movie.android.app.ui.filmdetail.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public class ScoreDistributeKouBeiDark extends ScoreDistributeKouBei {
    // Hotpatch hook: when set, calls are routed through it
    private static transient ISurgeon $surgeonFlag;

    public ScoreDistributeKouBeiDark(Context context) {
        super(context);
    }

    public ScoreDistributeKouBeiDark(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreDistributeKouBeiDark(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScoreDistributeKouBeiDark(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Called from the parent constructor. The dark layout must use the same progress1 to
        // progress5 ids, because the inherited setProgress and animation updates call those bars
        // without null checks.
        LayoutInflater.from(getContext()).inflate(R.layout.score_distribute_koubei_dark, this, true);
        progressBar1 = (ProgressBar) findViewById(R.id.progress1);
        progressBar2 = (ProgressBar) findViewById(R.id.progress2);
        progressBar3 = (ProgressBar) findViewById(R.id.progress3);
        progressBar4 = (ProgressBar) findViewById(R.id.progress4);
        progressBar5 = (ProgressBar) findViewById(R.id.progress5);
        star5 = findViewById(R.id.iv_star_five);
        star4 = findViewById(R.id.iv_star_four);
        star3 = findViewById(R.id.iv_star_three);
        star2 = findViewById(R.id.iv_star_two);
        star1 = findViewById(R.id.iv_star_one);
    }
}
